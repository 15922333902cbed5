package app.di2;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class SessionModule {

    /**
     * Module holding the single ApiService singleton built by SessionFactory.
     */
    public static final Module sessionModule = ModuleDSLKt.module(false, SessionModuleDefinition.INSTANCE);
}
