/*
 * Koin factory lambda that creates the OkHttp authenticator around the scope's default
 * TokenManager binding.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.network.TokenManager;
import app.network.AuthorizationAuthenticator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class AuthenticatorFactory extends Lambda<AuthorizationAuthenticator> implements Function2<Scope, ParametersHolder, AuthorizationAuthenticator> {

    public static final AuthenticatorFactory INSTANCE = new AuthenticatorFactory();

    public AuthenticatorFactory() {
        super(2);
    }

    @Override
    public AuthorizationAuthenticator invoke(Scope factory, ParametersHolder parametersHolder) {
        // Throws if no TokenManager is bound. No qualifier is used, so this is the same binding
        // AuthInterceptorFactory resolves.
        TokenManager tokenRepository = (TokenManager) factory.get(Reflection.getOrCreateKotlinClass(TokenManager.class), null, null);
        // OkHttp consults this authenticator when a response asks for authentication, such as a
        // 401.
        return new AuthorizationAuthenticator(tokenRepository);
    }

}
