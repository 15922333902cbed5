/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.TaskRunner calls. */
package core;

import java.util.ArrayDeque;

/** A pool of futures of JavaScript engines. */
public class FutureDeque {
    public final ArrayDeque deque = new ArrayDeque();
}
