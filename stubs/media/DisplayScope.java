/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package media;

/** A subcomponent of the SDK's graph over its root component. */
public class DisplayScope {
    public final media.AppComponent component;

    public DisplayScope(media.AppComponent component) {
        this.component = component;
    }
}
