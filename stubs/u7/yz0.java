/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory calls. */
package u7;

import java.util.Set;

/** Listens to the events of a source and passes them to its adapters. */
public class yz0 {
    public final tz0 source;
    public final Set adapters;
    public final com.google.android.gms.common.util.Clock clock;

    public yz0(tz0 source, Set adapters, com.google.android.gms.common.util.Clock clock) {
        this.source = source;
        this.adapters = adapters;
        this.clock = clock;
    }
}
