/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.ParentalControlsSignal calls. */
package media;

/** Writes one signal into the ad request's JSON. */
public interface JsonSignal {
    void apply(Object json);
}
