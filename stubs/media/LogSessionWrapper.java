/* Stand-in for an ExoPlayer class bundled inside Google Mobile Ads (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.LogSessionHolder calls. */
package media;

import android.media.metrics.LogSessionId;

/** A player's log session id on API 31+ (ExoPlayer's PlayerId.LogSessionIdApi31). */
public class LogSessionWrapper {
    /**
     * UNSET holds null here; ExoPlayer's holds LogSessionId.LOG_SESSION_ID_NONE.
     */
    public static final LogSessionWrapper UNSET = new LogSessionWrapper(null);

    public final LogSessionId logSessionId;

    public LogSessionWrapper(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
