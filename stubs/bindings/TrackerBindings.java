/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package bindings;

/** Holds a shared binding of the SDK's graph. */
public final class TrackerBindings {
    public static final media.TrackerSource SOURCE = new media.TrackerSource();
}
