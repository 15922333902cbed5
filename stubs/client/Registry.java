/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.ParentalControlsSignal calls. */
package client;

/** The SDK's client-side singletons. */
public final class Registry {
    public static final Registry INSTANCE = new Registry();

    public final BundleConverter bundleConverter = new BundleConverter();
}
