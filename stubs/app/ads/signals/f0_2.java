/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.UriListCallback, UriListObserver and SignalsServiceProvider call. */
package app.ads.signals;

import android.net.Uri;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/** The signal generator as its Dagger factory builds it (the same object as NativeAdsService). */
public class f0_2 extends NativeAdsService {
    /** Whether rewritten impression URLs are pinged. */
    public boolean N;
    /** Whether rewritten click URLs are pinged. */
    public boolean O;
    public final core.UrlPinger M = new core.UrlPinger();
    public Object W;
    public final AtomicInteger T = new AtomicInteger();

    public f0_2(u7.fe0 dependencies, Object context, u7.aa_2 a, u7.kl1 b, u7.ly1 executor,
            ScheduledExecutorService scheduler, u7.zz0 c, u7.qo1 d, Object e) {
        if (context instanceof android.content.Context) {
            this.context = (android.content.Context) context;
        }
        this.executor = executor;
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
