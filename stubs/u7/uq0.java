/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.imageloader.ImageLoaders calls. */
package u7;

/** A callback that receives one object. */
public interface uq0 {
    void d(Object target);
}
