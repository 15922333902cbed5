/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.SignalTask calls. */
package core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Reports SDK events with a set of base parameters; with no ad server here nothing is sent. */
public class BaseEventReporter {
    public final Map baseParams = new ConcurrentHashMap();

    public void report(Map params, boolean immediately) {
    }
}
