/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory, UriListCallback and UriListObserver call. */
package s6;

/** Reads the SDK's settings; each reads as its default. */
public final class FlagValues {
    public Object a(u7.pp flag) {
        return flag.defaultValue;
    }
}
