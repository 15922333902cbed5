/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.UriListCallback and UriListObserver call. */
package u7;

/** A callback for the result of a future (a repackaged Guava FutureCallback). */
public interface by1 {
    void e(Object result);

    void g(Throwable error);
}
