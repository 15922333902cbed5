/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.service.ParserUtils calls. */
package ads;

/** Logs the failure of a future under a message. */
public class LoggingCallback {
    public final String message;
    public final int type;

    public LoggingCallback(String message, int type) {
        this.message = message;
        this.type = type;
    }

    public void onFailure(Throwable error) {
        android.util.Log.w("Ads", message, error);
    }
}
