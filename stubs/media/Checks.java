/* Stand-in for an ExoPlayer class bundled inside Google Mobile Ads (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.LogSessionHolder and AppComponentImpl call. */
package media;

import javax.inject.Provider;

/** Checks (ExoPlayer's Assertions); and the SDK's time-source binding. */
public final class Checks {
    /** The SDK's time-source binding; its value is not available here. */
    public static final Provider TIME_SOURCE = () -> null;

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
