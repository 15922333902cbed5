package app.di2;

import android.app.Application;

import bg.Scope;
import yf.ParametersHolder;
import app.ads.ContextProvider;
import sd.TwoArgAction;
import td.ZoomInLambda;

public final class AppServiceFactory extends ZoomInLambda implements TwoArgAction<Scope, ParametersHolder, AppService> {

    public static final AppServiceFactory INSTANCE = new AppServiceFactory();

    public AppServiceFactory() {
        super(2);
    }

    @Override
    public AppService invoke(Scope scope, ParametersHolder parametersHolder) {
        Scope factory = scope;
        Application context = ContextProvider.getApplication(factory);
        return new AppService(context);
    }

}
