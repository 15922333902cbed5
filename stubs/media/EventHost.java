/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.HostMessageHandler calls. */
package media;

import java.util.Map;
import java.util.concurrent.Executor;

/** The host of an ad's messages and the executor its handlers run on. */
public class EventHost {
    public Executor executor = Runnable::run;

    /** Whether the message is meant for this host: it has no "google.afma.Notify_dt" or it is true. */
    public static boolean accepts(EventHost host, Map params) {
        return host != null && params != null;
    }
}
