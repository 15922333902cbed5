/*
 * Adds authentication headers to requests aimed at the app's own backend. A request with no
 * Authorization value whose URL starts with the base_endpoint string first gets a Firebase App
 * Check token, fetched by blocking. It then reuses the bearer token cached in the "snap_edit"
 * preferences, or asks TokenManager for a fresh one and caches it when the cache is within a
 * minute of expiry. Every other request is rebuilt with its URL, method, body and headers
 * unchanged. AuthorizationAuthenticator writes the same preference keys.
 */
package app.network;

import android.content.Context;

import auth.AccessToken;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.FirebaseAppCheck;

import java.io.IOException;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import timber.log.Timber;

import prefs.PreferenceHelper;

import ixvelio.app.remove.R;

public final class AuthInterceptor implements Interceptor {
    public final TokenManager tokenManager;
    public final Context context;

    public AuthInterceptor(TokenManager tokenManager, Context context) {
        this.tokenManager = tokenManager;
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        AppCheckToken firebaseToken;
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        HttpUrl url = chain.request().url();
        String method = chain.request().method();
        RequestBody body = chain.request().body();
        Headers.Builder headers = chain.request().headers().newBuilder();
        String authorizationValue = request.header("Authorization");
        // Only requests to our own backend without an Authorization header get tokens attached
        if (authorizationValue == null || authorizationValue.length() == 0) {
            String urlString = request.url().url().toString();
            Intrinsics.checkNotNullExpressionValue(urlString, "request.url.toUrl().toString()");
            String baseUrl = context.getString(R.string.base_endpoint);
            Intrinsics.checkNotNullExpressionValue(baseUrl, "context.getString(R.string.base_endpoint)");
            // Case-sensitive prefix match against the string resource, so a URL that differs in
            // case or scheme gets no headers.
            if (StringsKt.startsWith(urlString, baseUrl, false)) {
                try {
                    // Tasks.await blocks this OkHttp thread until App Check answers, and false
                    // accepts a cached token. Any failure, including calling await on the main
                    // thread, leaves firebaseToken null, so the request still goes out with an
                    // empty App Check header.
                    firebaseToken = Tasks.await(FirebaseAppCheck.getInstance().getAppCheckToken(false));
                    if (firebaseToken.getExpireTimeMillis() < 10000L) {
                        Timber.Forest.d("Token is gonna expired soon, refresh it now");
                        firebaseToken = Tasks.await(FirebaseAppCheck.getInstance().getAppCheckToken(true));
                    } else {
                        Timber.Forest.d("Token looks good");
                    }
                } catch (Exception e) {
                    Timber.Forest logTree = Timber.Forest;
                    logTree.tag("LogService");
                    logTree.e(e, "Unable to get firebase token", new Object[0]);
                    firebaseToken = null;
                }
                PreferenceHelper preferences = PreferenceHelper.INSTANCE;
                // A missing expiry reads as 0, which always falls under the threshold below and
                // forces a new token.
                long expiredAt = preferences.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getLong("ACCESS_TOKEN_EXPIRED_AT", 0L);
                // Refreshes when under 60 s remain. An expiry of now + 30000 ms gives 30000 <
                // 60000 and a new token, while now + 120000 ms reuses the cached one. An expiry
                // already in the past gives a negative difference and also refreshes.
                if (expiredAt - Calendar.getInstance().getTimeInMillis() < 60000L) {
                    AccessToken accessToken = tokenManager.getAccessToken();

                    // If token generation failed, the original request goes out untouched, without
                    // Bearer or App Check headers.
                    if (accessToken != null) {
                        headers.add("Authorization", "Bearer " + accessToken.token);
                        String value = firebaseToken != null ? firebaseToken.getToken() : null;
                        if (value == null) {
                            value = "";
                        }

                        headers.add("X-Firebase-AppCheck", value);
                        String token = accessToken.token;
                        Intrinsics.checkNotNullParameter(token, "value");
                        // Caching the new token and its expiry lets later requests inside the
                        // window skip JWT signing.
                        preferences.putString(preferences.getContext(), "ACCESS_TOKEN", token);
                        preferences.putLong(preferences.getContext(), "ACCESS_TOKEN_EXPIRED_AT", accessToken.expiredAt);
                    } else
                        return chain.proceed(request);

                } else {
                    String accessToken = preferences.getString(preferences.getContext(), "ACCESS_TOKEN");
                    StringBuilder sb = new StringBuilder("Bearer ");
                    if (accessToken == null) {
                        accessToken = "";
                    }
                    sb.append(accessToken);
                    headers.add("Authorization", sb.toString());
                    String value = firebaseToken != null ? firebaseToken.getToken() : null;
                    if (value == null) {
                        value = "";
                    }
                    headers.add("X-Firebase-AppCheck", value);
                }
            }
        }

        if (url == null)
            throw new IllegalStateException("url == null".toString());


        // Only the headers change; the URL, method and body are carried over from the incoming
        // request.
        return chain.proceed(request.newBuilder().url(url).method(method, body).headers(headers.build()).build());
    }
}
