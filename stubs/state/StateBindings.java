/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package state;

/** Holds a shared binding of the SDK's graph. */
public final class StateBindings {
    public static final media.StateSource STATE = new media.StateSource();
}
