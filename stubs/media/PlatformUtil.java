/* Stand-in for an ExoPlayer class bundled inside Google Mobile Ads (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.LogSessionHolder and PlaybackPositionClock call. */
package media;

/** Platform helpers (ExoPlayer's Util.SDK_INT and C.msToUs). */
public final class PlatformUtil {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    public static long msToUs(long timeMs) {
        // ExoPlayer passes C.TIME_UNSET through unchanged; this stub multiplies it.
        return timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
