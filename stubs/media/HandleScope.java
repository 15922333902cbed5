/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package media;

/** A subcomponent of the SDK's graph for one handle. */
public class HandleScope {
    public final AppComponent component;
    public final ScopeHandle handle;

    public HandleScope(AppComponent component, ScopeHandle handle) {
        this.component = component;
        this.handle = handle;
    }
}
