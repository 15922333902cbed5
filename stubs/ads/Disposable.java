/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.service.JsonStreamConverter calls. */
package ads;

/** Something to dispose of. */
public interface Disposable {
    void dispose();
}
