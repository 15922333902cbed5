/*
 * Exposes the Koin view-model module, built by ViewModelModuleDefinition and not created eagerly.
 */
package app.di;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

public final class ViewModelModule {


    public static final Module viewModelModule = ModuleDSLKt.module(false, ViewModelModuleDefinition.INSTANCE);
}
