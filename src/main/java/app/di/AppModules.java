/*
 * Exposes the module built by AppModuleConfig, with createdAtStart false.
 */
package app.di;

public final class AppModules {
    public static final org.koin.core.module.Module appModule = org.koin.dsl.ModuleDSLKt.module(false, AppModuleConfig.INSTANCE);
}
