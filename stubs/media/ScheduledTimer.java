/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package media;

import java.util.concurrent.ScheduledExecutorService;

/** A timer over a scheduler and a time source. */
public class ScheduledTimer {
    public final ScheduledExecutorService scheduler;
    public final timing.TimeSource timeSource;

    public ScheduledTimer(ScheduledExecutorService scheduler, timing.TimeSource timeSource) {
        this.scheduler = scheduler;
        this.timeSource = timeSource;
    }
}
