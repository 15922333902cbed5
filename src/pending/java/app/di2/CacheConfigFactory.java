package app.di2;

import bg.Scope;
import yf.ParametersHolder;
import sd.TwoArgAction;
import td.ZoomInLambda;
import ze.CacheConfig;

/**
 * Produces a fresh CacheConfig on every call, since it is bound as a factory.
 */
public final class CacheConfigFactory extends ZoomInLambda implements TwoArgAction<Scope, ParametersHolder, CacheConfig> {

    public static final CacheConfigFactory INSTANCE = new CacheConfigFactory();

    public CacheConfigFactory() {
        super(2);
    }

    @Override
    public CacheConfig invoke(Scope scope, ParametersHolder parametersHolder) {
        int duration = 4;
        CacheConfig cacheConfig = new CacheConfig(null, 1);
        // The duration is set after construction, so it overrides any default the constructor
        // applies.
        cacheConfig.duration = duration;
        return cacheConfig;
    }

}
