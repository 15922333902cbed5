/* Stand-in for an ExoPlayer class bundled inside Google Mobile Ads (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.PlaybackPositionClock calls. */
package media;

/** Playback speed (ExoPlayer's PlaybackParameters; scaledSpeed = scaledUsPerMs). */
public class PlaybackRate {
    public static final PlaybackRate DEFAULT = new PlaybackRate(1.0f);

    public final float speed;
    public final int scaledSpeed;

    public PlaybackRate(float speed) {
        this.speed = speed;
        this.scaledSpeed = Math.round(speed * 1000f);
    }
}
