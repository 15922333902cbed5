/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.ParentalControlsSignal calls. */
package util;

/** The SDK's logger; writes to android.util.Log. */
public final class AdLog {
    public static void error(String message) {
        android.util.Log.e("Ads", message);
    }
}
