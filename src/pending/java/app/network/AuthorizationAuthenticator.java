package app.network;

import android.content.Context;

import auth.AccessToken;

import de.e0_2;

import app.service.g1_2;
import app.service.s0_2;

import hd.k_2;

import id.t_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import me.c0_2;
import me.g0_2;
import me.h0;
import me.j0_2;
import me.v_2;
import me.w_2;

import sd.p;

import ixvelio.app.remove.IxveLioApplication;

public final class AuthorizationAuthenticator implements me.b_2 {
    public final TokenManager tokenManager;

    public AuthorizationAuthenticator(TokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public c0_2 a(j0_2 route, h0 response) {
        @md.e_2(c = "ixvelio.app.remove.network.AuthorizationAuthenticator$authenticate$1", f = "AuthorizationAuthenticator.kt", l = {}, m = "invokeSuspend")
        final class AuthenticateCoroutine extends md.h_2 implements p {

            AuthenticateCoroutine(kd.d_2<? super AuthenticateCoroutine> completion) {
                super(2, (kd.d_2) completion);
            }

            @Override
            public Object k(Object o, Object o1) {
                e0_2 scope = (e0_2) o;
                kd.d_2 continuation = (kd.d_2) o1;
                return new AuthenticateCoroutine(continuation).t(k_2.a);
            }

            @Override
            public final kd.d_2<k_2> n(Object o, kd.d_2<?> completion) {
                return (kd.d_2<k_2>) (kd.d_2) new AuthenticateCoroutine((kd.d_2) completion);
            }

            @Override
            public final Object t(Object o) {
                c0_2 request1 = null;
                g1_2.i(o);
                tokenManager.tokenStore.b();

                AccessToken accessToken = tokenManager.getAccessToken();
                if (accessToken != null) {
                    String token = accessToken.token;
                    i3.b_2.f(token, "value");
                    Context context = IxveLioApplication.instance;
                    if (context != null) {
                        context.getSharedPreferences("snap_edit", 0).edit().putString("ACCESS_TOKEN", token).apply();
                        long expiredAt = accessToken.expiredAt;
                        Context context1 = IxveLioApplication.instance;
                        if (context1 != null) {
                            context1.getSharedPreferences("snap_edit", 0).edit().putLong("ACCESS_TOKEN_EXPIRED_AT", expiredAt).apply();
                            // Rebuild the failed request with the fresh bearer token
                            c0_2 request = response.z;
                            Objects.requireNonNull(request);
                            Map<Class<?>, Object> tags = new LinkedHashMap();
                            w_2 url = request.b;
                            String method = request.c;
                            g0_2 body = request.e;
                            if (!request.f.isEmpty()) {
                                tags = t_2.s(request.f);
                            }
                            v_2.a_2 headers = request.d_4.n();
                            headers.f("Authorization");
                            headers.a("Authorization", "Bearer " + accessToken.token);
                            if (url != null) {
                                v_2 build = headers.d();
                                byte[] bytes = ne.c_2.a;
                                Map requestTags;
                                if (tags.isEmpty()) {
                                    requestTags = id.p.y;
                                } else {
                                    requestTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
                                    i3.b_2.e(requestTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
                                }
                                request1 = new c0_2(url, method, build, body, requestTags);
                            } else {
                                throw new IllegalStateException("url == null".toString());
                            }
                        } else {
                            i3.b_2.n("instance");
                            throw null;
                        }
                    } else {
                        i3.b_2.n("instance");
                        throw null;
                    }
                }
                return request1;
            }
        }
        return (c0_2) s0_2.i(null, new AuthenticateCoroutine(null), 1, null);
    }
}
