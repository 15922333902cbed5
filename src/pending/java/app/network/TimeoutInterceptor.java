package app.network;

import be.l_2;

import java.util.concurrent.TimeUnit;

import me.h0;
import me.w_2;
import me.x_2;

public final class TimeoutInterceptor implements x_2 {
    @Override
    public h0 intercept(x_2.a_2 chain) {
        i3.b_2.f(chain, "chain");
        w_2 url = chain.f().b;
        if (!l_2.B(url.b(), "api/v1/enhance", false, 2) && !l_2.B(url.b(), "api/v1/pro/enhance", false, 2)) {
            return chain.e(chain.f());
        }
        jh.a_2.b_2 logTree = jh.a_2.a;
        logTree.l("LogService");
        logTree.a("Update timeout for enhance image");
        // Enhance calls get twice the chain's timeout for every phase
        return chain.d(chain.c() * 2, TimeUnit.MILLISECONDS)
                .a(chain.c() * 2, TimeUnit.MILLISECONDS)
                .b(chain.c() * 2, TimeUnit.MILLISECONDS)
                .e(chain.f());
    }
}
