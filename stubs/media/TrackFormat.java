/* Stand-in for an ExoPlayer class bundled inside Google Mobile Ads (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.FormatGroup calls. */
package media;

/** The format of a media track (ExoPlayer's Format). */
public class TrackFormat {
}
