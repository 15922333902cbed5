package app.di2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class RetrofitDefinition extends td.i_2 implements sd.p {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    public RetrofitDefinition() {
        super(2);
    }

    @Override // sd.p
    public Object k(Object obj, Object obj2) {
        bg.a_2 scope = (bg.a_2) obj;
        yf.a_2 it = (yf.a_2) obj2;
        i3.b_2.f(scope, "$this$single");
        i3.b_2.f(it, "it");
        Context context = d.j_2.b(scope);
        // The client, the converter factory and the call adapter factory must all be resolvable
        // from this scope.
        me.a0_2 okHttpClient = (me.a0_2) scope.a(td.s_2.a(me.a0_2.class), null, null);
        eg.a_2 gsonConverterFactory = (eg.a_2) scope.a(td.s_2.a(eg.a_2.class), null, null);
        mc.c_2 coroutineCallAdapterFactory = (mc.c_2) scope.a(td.s_2.a(mc.c_2.class), null, null);
        xf.a_2 module = AppModules.appModule;
        i3.b_2.f(context, "context");
        i3.b_2.f(okHttpClient, "okHttpClient");
        i3.b_2.f(gsonConverterFactory, "gSonConverterFactory");
        i3.b_2.f(coroutineCallAdapterFactory, "coroutineCallAdapterFactory");
        dg.u_2 platform = dg.u_2.c;
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        String baseUrl = context.getString(ixvelio.app.remove.R.string.base_endpoint);
        Objects.requireNonNull(baseUrl, "baseUrl == null");

        me.w_2.a_2 urlBuilder = new me.w_2.a_2();
        urlBuilder.d(null, baseUrl);
        me.w_2 url = urlBuilder.a();
        List<String> pathSegments = url.g;
        // The base URL must end with an empty path segment, i.e. a trailing slash
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            converterFactories.add(gsonConverterFactory);
            callAdapterFactories.add(coroutineCallAdapterFactory);
            Executor callbackExecutor = platform.a();
            // The added call adapter factories come first, then the platform defaults, so mc.c_2
            // is tried before them.
            ArrayList allCallAdapterFactories = new ArrayList(callAdapterFactories);
            dg.g_2 defaultCallAdapterFactory = new dg.g_2(callbackExecutor);
            allCallAdapterFactories.addAll(platform.a ? Arrays.asList(dg.e_2.a, defaultCallAdapterFactory) : Collections.singletonList(defaultCallAdapterFactory));
            // Capacity example: one added converter plus dg.a_2, plus dg.q_2 when platform.a is
            // true, gives 1 + 1 + 1 = 3.
            ArrayList allConverterFactories = new ArrayList(converterFactories.size() + 1 + (platform.a ? 1 : 0));
            // dg.a_2 goes first so it is consulted before the Gson converter.
            allConverterFactories.add(new dg.a_2());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.a ? Collections.singletonList(dg.q_2.a) : Collections.emptyList());
            return new dg.b0_2(okHttpClient, url, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + url);
    }
}
