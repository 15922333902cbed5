package app.di2;

import xf.Module;

import app.service.CoroutineBuildersKt;

public final class ViewModelModule {


    /**
     * Module registering all view models as factory bindings.
     */
    public static final Module viewModelModule = CoroutineBuildersKt.module(false, ViewModelModuleDefinition.INSTANCE, 1);
}
