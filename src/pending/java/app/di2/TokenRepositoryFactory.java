package app.di2;

import android.app.Application;

import bg.Scope;
import yf.ParametersHolder;
import app.ads.ContextProvider;
import nc.KronosClock;
import app.network.TokenManager;
import sd.TwoArgAction;
import td.ReflectionHelper;
import td.ZoomInLambda;

/**
 * Builds a TokenManager from the scope's KronosClock binding and the Application.
 */
public final class TokenRepositoryFactory extends ZoomInLambda implements TwoArgAction<Scope, ParametersHolder, TokenManager> {

    public static final TokenRepositoryFactory INSTANCE = new TokenRepositoryFactory();

    public TokenRepositoryFactory() {
        super(2);
    }

    @Override
    public TokenManager invoke(Scope scope, ParametersHolder parametersHolder) {
        Scope factory = scope;
        KronosClock kronosClock = (KronosClock) factory.get(ReflectionHelper.getKClass(KronosClock.class), null, null);
        // Takes the Application rather than a plain Context, so the manager never holds a
        // shorter-lived context.
        Application context = ContextProvider.getApplication(factory);
        return new TokenManager(kronosClock, context);
    }

}
