/*
 * Koin factory lambda that creates an AppInterceptor around the Android Application that Koin was
 * started with.
 */
package app.di;

import android.app.Application;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AppInterceptorFactory extends Lambda<AppInterceptor> implements Function2<Scope, ParametersHolder, AppInterceptor> {

    public static final AppInterceptorFactory INSTANCE = new AppInterceptorFactory();

    public AppInterceptorFactory() {
        super(2);
    }

    @Override
    public AppInterceptor invoke(Scope scope, ParametersHolder parametersHolder) {
        // Requires Koin to have been given an Android application at start; without one, resolving
        // this definition fails.
        Application context = ModuleExtKt.androidApplication(scope);
        return new AppInterceptor(context);
    }

}
