package app.di2;

import android.app.Application;

import bg.Scope;
import yf.ParametersHolder;
import app.ads.ContextProvider;
import r4.AnalyticsTracker;
import sd.TwoArgAction;
import td.ZoomInLambda;

public final class AnalyticsFactory extends ZoomInLambda implements TwoArgAction<Scope, ParametersHolder, AnalyticsTracker> {

    public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

    public AnalyticsFactory() {
        super(2);
    }

    @Override
    public AnalyticsTracker invoke(Scope scope, ParametersHolder parametersHolder) {
        Scope factory = scope;
        Application context = ContextProvider.getApplication(factory);
        return new AnalyticsTracker(context, null, null, null, null, 30);
    }

}
