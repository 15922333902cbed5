/*
 * Recovers from authentication failures by making a new token and retrying. OkHttp calls
 * authenticate with the failed response, and the method runs a coroutine on the calling thread
 * through runBlocking. That coroutine resyncs the NTP clock, asks TokenManager for a token and
 * stores the token and its expiry in the "snap_edit" preferences that AuthInterceptor reads. It
 * then returns a copy of the failed request carrying the new bearer token. A null result tells
 * OkHttp not to retry, which happens when no token can be made or the thread is interrupted.
 */
package app.network;

import android.content.Context;

import auth.AccessToken;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;


import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

import ixvelio.app.remove.IxveLioApplication;

public final class AuthorizationAuthenticator implements Authenticator {
    public final TokenManager tokenManager;

    public AuthorizationAuthenticator(TokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        // The coroutine body has no suspension points, so runBlocking simply runs invokeSuspend to
        // completion and returns its Request or null.
        @DebugMetadata(c = "ixvelio.app.remove.network.AuthorizationAuthenticator$authenticate$1", f = "AuthorizationAuthenticator.kt", l = {}, m = "invokeSuspend")
        final class AuthenticateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            AuthenticateCoroutine(Continuation<? super AuthenticateCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            // Builds a fresh instance and runs its body at once with Unit as the result; the scope
            // argument is ignored.
            @Override
            public Object invoke(Object scope, Object completion) {
                Continuation continuation = (Continuation) completion;
                return new AuthenticateCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new AuthenticateCoroutine((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Request newRequest = null;
                ResultKt.throwOnFailure(result);
                // Resyncs before generating, so the new token's expiry is based on current NTP
                // time; this sync blocks on the network while runBlocking holds the thread.
                tokenManager.kronosClock.sync();

                AccessToken accessToken = tokenManager.getAccessToken();
                // When TokenManager returns null, newRequest stays null and OkHttp hands the
                // failed response back to the caller.
                if (accessToken != null) {
                    String token = accessToken.token;
                    Intrinsics.checkNotNullParameter(token, "value");
                    Context context = IxveLioApplication.instance;
                    if (context != null) {
                        // apply() updates the in-memory preferences at once and writes them to
                        // disk later.
                        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("ACCESS_TOKEN", token).apply();
                        long expiredAt = accessToken.expiredAt;
                        Context context1 = IxveLioApplication.instance;
                        if (context1 != null) {
                            context1.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putLong("ACCESS_TOKEN_EXPIRED_AT", expiredAt).apply();
                            // Rebuild the failed request with the fresh bearer token
                            Request request = response.request();
                            HttpUrl url = request.url();
                            String method = request.method();
                            RequestBody body = request.body();
                            Headers.Builder headers = request.headers().newBuilder();
                            // Calling removeAll before add leaves a single Authorization header
                            // rather than appending a second one. Other headers, such as
                            // X-Firebase-AppCheck, are kept from the failed request.
                            headers.removeAll("Authorization");
                            headers.add("Authorization", "Bearer " + accessToken.token);
                            if (url != null) {
                                newRequest = request.newBuilder().url(url).method(method, body).headers(headers.build()).build();
                            } else {
                                throw new IllegalStateException("url == null".toString());
                            }
                        } else {
                            // Reached when the application instance is unset; the call throws, so
                            // the following throw null never runs.
                            Intrinsics.throwUninitializedPropertyAccessException("instance");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                }
                return newRequest;
            }
        }
        try {
            return (Request) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AuthenticateCoroutine(null));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
