/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.imageloader.ImageLoaders calls. */
package u7;

/** A factory the SDK selects by number. */
public final class qg0 {
    public qg0(int type) {
    }
}
