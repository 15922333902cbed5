/*
 * Koin factory lambda that turns the Retrofit instance registered in the scope into an
 * implementation of the ApiService interface.
 */
package app.di;

import app.network.ApiService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/** The ApiService, made by the app module's Retrofit. */
public final class ApiServiceFactory extends Lambda<ApiService> implements Function2<Scope, ParametersHolder, ApiService> {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(2);
    }

    @Override
    public ApiService invoke(Scope scope, ParametersHolder parametersHolder) {
        // Fetches the default Retrofit binding, with no qualifier and no parameters; this throws
        // if the scope has none.
        Retrofit retrofit = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
        // Retrofit builds a proxy whose methods become HTTP calls on that Retrofit's base URL and
        // client.
        return retrofit.create(ApiService.class);
    }
}
