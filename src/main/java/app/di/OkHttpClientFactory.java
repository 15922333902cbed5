/*
 * Koin factory lambda that builds the backend OkHttpClient. It reads one timeout from the app
 * config and pulls the cache, five interceptors and the authenticator from the scope's default
 * bindings. It attaches a request logger, then builds the client.
 */
package app.di;

import app.network.AuthInterceptor;
import app.network.AuthorizationAuthenticator;
import app.network.TimeoutInterceptor;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import image.AppConfig;
import ixvelio.app.remove.data.FetchConfig;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** The OkHttpClient of the backend calls, built from what the network module registers for it. */
public final class OkHttpClientFactory extends Lambda<OkHttpClient> implements Function2<Scope, ParametersHolder, OkHttpClient> {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    public OkHttpClientFactory() {
        super(2);
    }

    @Override
    public OkHttpClient invoke(Scope scope, ParametersHolder parametersHolder) {
        // Read once per call of the factory, so a changed config affects only clients built after
        // the change.
        Long configured = AppConfig.INSTANCE.getFetchConfig().getRequestTimeoutInSecond();
        // A null config value falls back to the fetch default; for example, a configured 30 gives
        // 30-second connect, read and write timeouts alike.
        long timeout = configured == null ? FetchConfig.DEFAULT_REQUEST_TIMEOUT_IN_SECOND : configured;
        // Interceptors run in the order added, each seeing the request as the earlier ones passed
        // it on. So logging and Chucker see it before AuthInterceptor, TimeoutInterceptor and the
        // plain Interceptor binding act on it. The plain Interceptor type resolves to whatever the
        // scope binds to that type.
        return new OkHttpClient.Builder()
                .cache(get(scope, Cache.class))
                .addInterceptor(get(scope, HttpLoggingInterceptor.class))
                .addInterceptor(get(scope, ChuckerInterceptor.class))
                .addInterceptor(get(scope, AuthInterceptor.class))
                .addInterceptor(get(scope, TimeoutInterceptor.class))
                .addInterceptor(get(scope, Interceptor.class))
                .authenticator(get(scope, AuthorizationAuthenticator.class))
                .eventListener(new RequestLogger())
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * scope.get throws if the type has no default binding; type.cast throws ClassCastException if
     * the bound object is not of that type.
     */
    private static <T> T get(Scope scope, Class<T> type) {
        return type.cast(scope.get(Reflection.getOrCreateKotlinClass(type), null, null));
    }
}
