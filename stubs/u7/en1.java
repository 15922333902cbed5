/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory calls. */
package u7;

/** Starts SDK tasks. */
public class en1 {
    public dn1 b(gn1 kind, Object input) {
        return new dn1(kind, input, null);
    }
}
