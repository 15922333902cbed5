/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.DeferredCall and SignalTask call. */
package core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The parameters of one reported event. */
public class EventParams {
    public final Map params = new ConcurrentHashMap();
}
