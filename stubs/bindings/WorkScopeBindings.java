/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package bindings;

/** Holds a static binding of the SDK's graph; the SDK's value is not available here. */
public final class WorkScopeBindings {
    public static final javax.inject.Provider SCOPE = () -> null;
}
