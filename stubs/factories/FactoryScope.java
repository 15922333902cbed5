/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package factories;

/** A subcomponent of the SDK's graph over its root component. */
public class FactoryScope {
    public final media.AppComponent component;

    public FactoryScope(media.AppComponent component) {
        this.component = component;
    }
}
