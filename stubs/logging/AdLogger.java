/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.service.JsonStreamConverter calls. */
package logging;

/** The SDK's debug logger; writes to android.util.Log. */
public final class AdLogger {
    public static void log(String message) {
        android.util.Log.d("Ads", message);
    }
}
