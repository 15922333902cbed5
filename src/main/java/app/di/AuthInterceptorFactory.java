/*
 * Koin factory lambda that builds an AuthInterceptor from the scope's TokenManager and the Android
 * Application, both resolved each time the lambda runs.
 */
package app.di;

import android.app.Application;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.android.ext.koin.ModuleExtKt;
import app.network.TokenManager;
import app.network.AuthInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class AuthInterceptorFactory extends Lambda<AuthInterceptor> implements Function2<Scope, ParametersHolder, AuthInterceptor> {

    public static final AuthInterceptorFactory INSTANCE = new AuthInterceptorFactory();

    public AuthInterceptorFactory() {
        super(2);
    }

    @Override
    public AuthInterceptor invoke(Scope factory, ParametersHolder parametersHolder) {
        // The default TokenManager binding, with no qualifier. Whether the interceptor shares this
        // instance with other users depends on how TokenManager is registered.
        TokenManager tokenRepository = (TokenManager) factory.get(Reflection.getOrCreateKotlinClass(TokenManager.class), null, null);
        // Taken from Koin's Android setup, not from a Context binding.
        Application context = ModuleExtKt.androidApplication(factory);
        // The argument order is token manager, then application.
        return new AuthInterceptor(tokenRepository, context);
    }

}
