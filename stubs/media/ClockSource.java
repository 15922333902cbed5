/* Stand-in for an ExoPlayer class bundled inside Google Mobile Ads (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.PlaybackPositionClock calls. */
package media;

/** A clock (ExoPlayer's util.Clock). */
public interface ClockSource {
    long elapsedRealtime();
}
