package app.di2;

import app.service.CoroutineBuildersKt;
import xf.Module;

public final class SessionModule {

    /**
     * Module holding the single ApiService singleton built by SessionFactory.
     */
    public static final Module sessionModule = CoroutineBuildersKt.module(false, SessionModuleDefinition.INSTANCE, 1);
}
