/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.TextHolder calls. */
package u6;

/** An SDK object that carries a text in z. */
public class t0 {
    public Object z;
}
