/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.SignalsServiceProvider calls. */
package u7;

/** A dependency of the signal generator. */
public class zz0 {
}
