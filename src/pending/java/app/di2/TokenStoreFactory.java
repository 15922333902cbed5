package app.di2;

import bg.Scope;
import yf.ParametersHolder;
import app.network.TokenManager;
import app.network.AuthorizationAuthenticator;
import sd.TwoArgAction;
import td.ReflectionHelper;
import td.ZoomInLambda;

/**
 * Builds an AuthorizationAuthenticator that holds its own TokenManager instance.
 */
public final class TokenStoreFactory extends ZoomInLambda implements TwoArgAction<Scope, ParametersHolder, AuthorizationAuthenticator> {

    public static final TokenStoreFactory INSTANCE = new TokenStoreFactory();

    public TokenStoreFactory() {
        super(2);
    }

    @Override
    public AuthorizationAuthenticator invoke(Scope scope, ParametersHolder parametersHolder) {
        Scope factory = scope;
        // This is a separate TokenManager from the interceptor's, because the binding is a
        // factory.
        TokenManager tokenRepository = (TokenManager) factory.get(ReflectionHelper.getKClass(TokenManager.class), null, null);
        return new AuthorizationAuthenticator(tokenRepository);
    }

}
