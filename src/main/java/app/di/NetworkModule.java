/*
 * Exposes the Koin network module, built by NetworkModuleDefinition and not created eagerly.
 */
package app.di;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

public final class NetworkModule {

    public static final Module networkModule = ModuleDSLKt.module(false, NetworkModuleDefinition.INSTANCE);



}
