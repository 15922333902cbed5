/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory calls. */
package u7;

/** A clock. */
public class e21 {
    public d21 a() {
        return new d21(System.currentTimeMillis());
    }
}
