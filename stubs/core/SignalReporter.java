/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.DeferredCall calls. */
package core;

/** Posts a signal for a URL; with no ad server here nothing is sent. */
public class SignalReporter {
    public void send(String url, String signal, EventParams params) {
    }
}
