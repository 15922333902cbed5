/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.ImpressionTask and SpamClickUrlCallable call. */
package core;

/** The SDK's logger; writes to android.util.Log. */
public final class AdLog {
    public static logging.LogHandler handler = message -> android.util.Log.d("Ads", message);

    public static void log(String message) {
        handler.log(message);
    }
}
