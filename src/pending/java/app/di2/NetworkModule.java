package app.di2;

import xf.Module;

import app.service.CoroutineBuildersKt;

public final class NetworkModule {

    /**
     * Module registering the network and caching bindings.
     */
    public static final Module networkModule = CoroutineBuildersKt.module(false, NetworkModuleDefinition.INSTANCE, 1);



}
