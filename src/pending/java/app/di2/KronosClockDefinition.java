package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public final class KronosClockDefinition extends td.i_2 implements sd.p {
    public static final KronosClockDefinition INSTANCE = new KronosClockDefinition();

    public KronosClockDefinition() {
        super(2);
    }

    @Override // sd.p
    public Object k(Object obj, Object obj2) {
        bg.a_2 scope = (bg.a_2) obj;
        i3.b_2.f(scope, "$this$single");
        i3.b_2.f((yf.a_2) obj2, "it");
        Context context = d.j_2.b(scope);
        xf.a_2 module = AppModules.appModule;
        i3.b_2.f(context, "context");
        List<String> ntpHosts = nc.b_2.a;
        long offset = nc.b_2.d_4;
        long minPollIntervalMs = nc.b_2.c;
        long maxPollIntervalMs = nc.b_2.b;
        long sampleTimeMs = nc.b_2.e;
        i3.b_2.f(ntpHosts, "ntpHosts");
        g8.w3_2 localClock = new g8.w3_2();
        // Mode 0 is Context.MODE_PRIVATE. Renaming this file drops the responses stored by earlier
        // runs.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences", 0);
        i3.b_2.e(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        oc.b_2 responseCache = new oc.b_2(sharedPreferences);
        // Guards against using the composed nc.c_2 clock as its own local time source.
        if ((Object) localClock instanceof nc.c_2) {
            throw new IllegalArgumentException("Local clock should implement Clock instead of KronosClock");
        }
        fc.f_2 dnsResolver = new fc.f_2();
        g8.b0_2 responseParser = new g8.b0_2();
        pc.c_2 sntpClient = new pc.c_2(localClock, dnsResolver, responseParser);
        // offset, minPollIntervalMs, maxPollIntervalMs and sampleTimeMs are passed in this order.
        pc.g_2 sntpService = new pc.g_2(sntpClient, localClock, new pc.e_2(responseCache, localClock), null, ntpHosts, offset, minPollIntervalMs, maxPollIntervalMs, sampleTimeMs);
        return new oc.a_2(sntpService, localClock);
    }
}
