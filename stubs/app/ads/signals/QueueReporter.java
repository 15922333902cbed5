/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.ReportTask calls. */
package app.ads.signals;

import java.util.ArrayDeque;

/** Reports queued events of a source under a label; with no ad server here nothing is sent. */
public class QueueReporter {
    public void report(u7.tz0 source, ArrayDeque queue, String label) {
    }
}
