package app.network;

import android.content.Context;

import auth.AccessToken;

import be.l_2;

import id.p;
import id.t_2;

import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import me.c0_2;
import me.g0_2;
import me.h0;
import me.v_2;
import me.w_2;
import me.x_2;

import prefs.PreferenceHelper;

import ixvelio.app.remove.R;

public final class AuthInterceptor implements x_2 {
    public final TokenManager tokenManager;
    public final Context context;

    public AuthInterceptor(TokenManager tokenManager, Context context) {
        this.tokenManager = tokenManager;
        this.context = context;
    }

    @Override
    public h0 intercept(x_2.a_2 chain) {
        aa.c_2 firebaseToken;
        i3.b_2.f(chain, "chain");
        c0_2 request = chain.f();
        Objects.requireNonNull(chain.f());
        Map<Class<?>, Object> tags = new LinkedHashMap();
        w_2 url = chain.f().b;
        String method = chain.f().c;
        g0_2 body = chain.f().e;
        if (!chain.f().f.isEmpty()) {
            tags = t_2.s(chain.f().f);
        }
        v_2.a_2 headers = chain.f().d_4.n();
        String authorizationValue = request.d_4.f("Authorization");
        // Only requests to our own backend without an Authorization header get tokens attached
        if (authorizationValue == null || authorizationValue.length() == 0) {
            String urlString = request.b.k().toString();
            i3.b_2.e(urlString, "request.url.toUrl().toString()");
            String baseUrl = context.getString(R.string.base_endpoint);
            i3.b_2.e(baseUrl, "context.getString(R.string.base_endpoint)");
            if (l_2.B(urlString, baseUrl, false, 2)) {
                try {
                    firebaseToken = k8.l_2.a(aa.d_2.b().a(false));
                    if (firebaseToken.a() < 10000L) {
                        jh.a_2.a.a("Token is gonna expired soon, refresh it now");
                        firebaseToken = k8.l_2.a(aa.d_2.b().a(true));
                    } else {
                        jh.a_2.a.a("Token looks good");
                    }
                } catch (Exception e) {
                    jh.a_2.b_2 logTree = jh.a_2.a;
                    logTree.l("LogService");
                    logTree.e(e, "Unable to get firebase token", new Object[0]);
                    firebaseToken = null;
                }
                PreferenceHelper preferences = PreferenceHelper.INSTANCE;
                long expiredAt = preferences.getContext().getSharedPreferences("snap_edit", 0).getLong("ACCESS_TOKEN_EXPIRED_AT", 0L);
                if (expiredAt - Calendar.getInstance().getTimeInMillis() < 60000L) {
                    AccessToken accessToken = tokenManager.getAccessToken();

                    if (accessToken != null) {
                        headers.a("Authorization", "Bearer " + accessToken.token);
                        String value = firebaseToken != null ? firebaseToken.b() : null;
                        if (value == null) {
                            value = "";
                        }

                        headers.a("X-Firebase-AppCheck", value);
                        String token1 = accessToken.token;
                        i3.b_2.f(token1, "value");
                        preferences.putString(preferences.getContext(), "ACCESS_TOKEN", token1);
                        long expired = accessToken.expiredAt;
                        preferences.putLong(preferences.getContext(), "ACCESS_TOKEN_EXPIRED_AT", expired);
                    } else
                        return chain.e(request);

                } else {
                    String accessToken = preferences.getString(preferences.getContext(), "ACCESS_TOKEN");
                    StringBuilder sb = new StringBuilder("Bearer ");
                    if (accessToken == null) {
                        accessToken = "";
                    }
                    sb.append(accessToken);
                    headers.a("Authorization", sb.toString());
                    String value = firebaseToken != null ? firebaseToken.b() : null;
                    if (value == null) {
                        value = "";
                    }
                    headers.a("X-Firebase-AppCheck", value);
                }
            }
        }

        if (url == null)
            throw new IllegalStateException("url == null".toString());


        v_2 build = headers.d();
        byte[] bytes = ne.c_2.a;
        Map requestTags;
        if (tags.isEmpty()) {
            requestTags = p.y;
        } else {
            requestTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
            i3.b_2.e(requestTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        return chain.e(new c0_2(url, method, build, body, requestTags));
    }
}
