/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.SignalTask calls. */
package core;

/** Receives the result of a load. */
public class LoadResponse {
}
