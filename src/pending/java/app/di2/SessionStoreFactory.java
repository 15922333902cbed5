package app.di2;

import bg.Scope;
import yf.ParametersHolder;
import app.network.TimeoutInterceptor;
import sd.TwoArgAction;
import td.ZoomInLambda;

/**
 * Produces a new TimeoutInterceptor with no dependencies on each request.
 */
public final class SessionStoreFactory extends ZoomInLambda implements TwoArgAction<Scope, ParametersHolder, TimeoutInterceptor> {

    public static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

    public SessionStoreFactory() {
        super(2);
    }

    @Override
    public TimeoutInterceptor invoke(Scope scope, ParametersHolder parametersHolder) {
        return new TimeoutInterceptor();
    }

}
