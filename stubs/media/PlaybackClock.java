/* Stand-in for an ExoPlayer class bundled inside Google Mobile Ads (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.PlaybackPositionClock calls. */
package media;

/** A clock of the playback position (ExoPlayer's MediaClock). */
public interface PlaybackClock {
    long getPositionUs();

    void setPlaybackRate(PlaybackRate playbackRate);

    PlaybackRate getPlaybackRate();
}
