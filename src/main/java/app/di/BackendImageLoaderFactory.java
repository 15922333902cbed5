/*
 * Koin factory lambda that builds a Coil ImageLoader for Koin's Android context on top of the
 * OkHttpClient bound in the scope.
 */
package app.di;

import coil.ImageLoader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** The image loader that fetches result images over the backend's OkHttpClient. */
public final class BackendImageLoaderFactory extends Lambda<ImageLoader> implements Function2<Scope, ParametersHolder, ImageLoader> {
    public static final BackendImageLoaderFactory INSTANCE = new BackendImageLoaderFactory();

    public BackendImageLoaderFactory() {
        super(2);
    }

    @Override
    public ImageLoader invoke(Scope scope, ParametersHolder parametersHolder) {
        // The default OkHttpClient binding, so image requests get whatever interceptors, cache,
        // authenticator and timeouts that client carries.
        OkHttpClient okHttpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        // Without okHttpClient(...), Coil would use its own client, and image requests would skip
        // the backend client's setup.
        return new ImageLoader.Builder(ModuleExtKt.androidContext(scope)).okHttpClient(okHttpClient).build();
    }
}
