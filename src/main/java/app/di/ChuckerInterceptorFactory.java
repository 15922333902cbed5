/*
 * Koin factory lambda that creates a ChuckerInterceptor for the Android Application that Koin was
 * started with.
 */
package app.di;

import android.app.Application;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.android.ext.koin.ModuleExtKt;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ChuckerInterceptorFactory extends Lambda<ChuckerInterceptor> implements Function2<Scope, ParametersHolder, ChuckerInterceptor> {

    public static final ChuckerInterceptorFactory INSTANCE = new ChuckerInterceptorFactory();

    public ChuckerInterceptorFactory() {
        super(2);
    }

    @Override
    public ChuckerInterceptor invoke(Scope scope, ParametersHolder parametersHolder) {
        // Chucker is given the Application, so it is tied to no screen's lifetime; this needs Koin
        // to have been started with an Android context.
        Application context = ModuleExtKt.androidApplication(scope);
        return new ChuckerInterceptor(context);
    }

}
