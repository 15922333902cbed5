package app.di2;

import android.app.Application;

import bg.Scope;
import yf.ParametersHolder;
import app.ads.ContextProvider;
import app.network.TokenManager;
import app.network.AuthInterceptor;
import sd.TwoArgAction;
import td.ReflectionHelper;
import td.ZoomInLambda;

/**
 * Builds an AuthInterceptor around a TokenManager taken from the scope.
 */
public final class AuthServiceFactory extends ZoomInLambda implements TwoArgAction<Scope, ParametersHolder, AuthInterceptor> {

    public static final AuthServiceFactory INSTANCE = new AuthServiceFactory();

    public AuthServiceFactory() {
        super(2);
    }

    @Override
    public AuthInterceptor invoke(Scope scope, ParametersHolder parametersHolder) {
        Scope factory = scope;
        // TokenManager is a factory binding, so this interceptor receives its own new instance.
        TokenManager tokenRepository = (TokenManager) factory.get(ReflectionHelper.getKClass(TokenManager.class), null, null);
        Application context = ContextProvider.getApplication(factory);
        return new AuthInterceptor(tokenRepository, context);
    }

}
