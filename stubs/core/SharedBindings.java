/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package core;

/** Holds a shared binding of the SDK's graph. */
public final class SharedBindings {
    public static final media.SharedSource SHARED = new media.SharedSource();
}
