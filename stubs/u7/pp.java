/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory, UriListCallback and UriListObserver call. */
package u7;

/** A setting of the SDK with its default value. No settings are fetched here, so a setting reads as its default. */
public final class pp {
    public final Object defaultValue;

    public pp(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
