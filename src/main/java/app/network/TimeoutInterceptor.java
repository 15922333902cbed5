/*
 * Gives enhance-image requests longer timeouts and passes every other request through unchanged.
 * All three timeouts are derived from the connect timeout, not from their own values. For example,
 * a 15000 ms connect timeout yields 30000 ms for connect, read and write, whatever the read
 * timeout was.
 */
package app.network;

import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import timber.log.Timber;

public final class TimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        HttpUrl url = chain.request().url();
        // Matching is a case-sensitive prefix test on the encoded path, so any path beginning with
        // either string qualifies.
        if (!StringsKt.startsWith(url.encodedPath(), "/api/v2/enhance", false) && !StringsKt.startsWith(url.encodedPath(), "/api/v2/pro/enhance", false)) {
            return chain.proceed(chain.request());
        }
        Timber.Forest logTree = Timber.Forest;
        logTree.tag("LogService");
        logTree.d("Update timeout for enhance image");
        // Enhance calls get twice the chain's timeout for every phase
        return chain.withConnectTimeout(chain.connectTimeoutMillis() * 2, TimeUnit.MILLISECONDS)
                .withReadTimeout(chain.connectTimeoutMillis() * 2, TimeUnit.MILLISECONDS)
                .withWriteTimeout(chain.connectTimeoutMillis() * 2, TimeUnit.MILLISECONDS)
                .proceed(chain.request());
    }
}
