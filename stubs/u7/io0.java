/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.imageloader.ImageLoaders calls. */
package u7;

/** An object the SDK notifies through u(). */
public interface io0 {
    void u();
}
