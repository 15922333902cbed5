package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Produces a fresh HttpLoggingInterceptor on every call, since it is bound as a factory.
 */
public final class LoggingInterceptorFactory extends Lambda<HttpLoggingInterceptor> implements Function2<Scope, ParametersHolder, HttpLoggingInterceptor> {

    /**
     * Stateless shared instance; the interceptor it returns is new each time.
     */
    public static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();

    public LoggingInterceptorFactory() {
        super(2);
    }

    /**
     * BODY is the most verbose level: request and response lines, headers and full bodies are all
     * logged.
     */
    @Override
    public HttpLoggingInterceptor invoke(Scope scope, ParametersHolder parametersHolder) {
        HttpLoggingInterceptor cacheConfig = new HttpLoggingInterceptor();
        // The level is set after construction, so it overrides any default the constructor
        // applies.
        cacheConfig.setLevel(HttpLoggingInterceptor.Level.BODY);
        return cacheConfig;
    }

}
