/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory, UriListCallback and UriListObserver call. */
package s6;

/** The SDK's client-side holder of its settings. */
public final class p {
    public static final p d = new p();

    public final FlagValues c = new FlagValues();
}
