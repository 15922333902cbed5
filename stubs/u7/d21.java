/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory calls. */
package u7;

/** A point in time. */
public class d21 {
    public final long millis;

    public d21(long millis) {
        this.millis = millis;
    }
}
