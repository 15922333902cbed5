/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory, UriListCallback and UriListObserver call. */
package u7;

/** The SDK's settings. */
public final class up {
    /** Seconds the signal generation may take. */
    public static final pp U3 = new pp(2);
    /** Whether click and impression URLs that are not rewritten are still pinged. */
    public static final pp L5 = new pp(Boolean.FALSE);
}
