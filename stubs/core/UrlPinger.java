/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.UriListCallback and UriListObserver call. */
package core;

/** Pings a URL; with no ad server here nothing is sent. */
public class UrlPinger {
    public void ping(String url, Object extras) {
    }
}
