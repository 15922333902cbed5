/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members the app.ads.signals classes call. */
package app.ads.signals;

import android.content.Context;
import android.net.Uri;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/** The signal generator behind ReportingInfo.updateClickUrl / updateImpressionUrls. */
public class NativeAdsService {
    public Context context;
    public Executor executor = Runnable::run;
    public final core.SignalReporter signalReporter = new core.SignalReporter();
    public final core.SignalAppender signalAppender = new core.SignalAppender();
    public final core.AdViewState viewState = new core.AdViewState();
    public final core.FutureDeque assetQueue = new core.FutureDeque();
    public Object clickLocation;
    public Object touchLocation;
    /** Whether rewritten impression URLs are pinged. */
    public boolean N;
    /** Whether rewritten click URLs are pinged. */
    public boolean O;
    public final core.UrlPinger urlPinger = new core.UrlPinger();
    public Object W;
    public final AtomicInteger T = new AtomicInteger();

    /** As SignalsServiceProvider builds it. */
    public NativeAdsService(u7.fe0 dependencies, Object context, u7.aa_2 a, u7.kl1 b, u7.ly1 executor,
            ScheduledExecutorService scheduler, u7.zz0 c, u7.qo1 d, Object e) {
        if (context instanceof Context) {
            this.context = (Context) context;
        }
        this.executor = executor;
    }

    /** Asks the JavaScript engine for the named signals; there is none here, so the answer is a failure. */
    public core.FutureValue fetchSignals(String function) {
        return new core.ScriptEngine().invoke(function, new org.json.JSONObject());
    }

    public boolean isGoogleUrl(Uri uri) {
        String host = uri.getHost();
        return host != null && (host.equals("googleads.g.doubleclick.net") || host.endsWith(".google.com"));
    }

    public static Uri appendParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }

    public boolean k4(Uri uri) {
        return isGoogleUrl(uri);
    }

    public boolean j4(Uri uri) {
        return isGoogleUrl(uri);
    }

    /** Adds the marker to the URL under the name "nas". */
    public static Uri r4(Uri uri, Object owner, String marker) {
        return appendParameter(uri, "nas", marker);
    }
}
