package app.di2;

import android.app.Application;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AppServiceFactory extends Lambda<AppService> implements Function2<Scope, ParametersHolder, AppService> {

    public static final AppServiceFactory INSTANCE = new AppServiceFactory();

    public AppServiceFactory() {
        super(2);
    }

    @Override
    public AppService invoke(Scope scope, ParametersHolder parametersHolder) {
        Scope factory = scope;
        Application context = ModuleExtKt.androidApplication(factory);
        return new AppService(context);
    }

}
