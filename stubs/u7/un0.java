/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory calls. */
package u7;

/** The input of a signal-generation task. */
public class un0 {
    public Object b() {
        return null;
    }
}
