/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members ads.loader.AdLoadTask calls. */
package sdk;

/** An ad request as the loader takes it. */
public class LoadRequest {
    public final Object params;

    public LoadRequest(Object params) {
        this.params = params;
    }
}
