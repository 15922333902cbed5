package app.di;

import android.app.Application;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

/** The application-level interceptor of the backend client; requests pass through it unchanged. */
public final class AppInterceptor implements Interceptor {
    private final Application application;

    public AppInterceptor(Application application) {
        this.application = application;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The same request object goes on, so its headers and body reach the next interceptor
        // untouched.
        return chain.proceed(chain.request());
    }
}
