/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members ads.loader.AdLoadTask calls. */
package media;

import android.content.Context;

/** Reports the SDK's own exceptions; here it writes them to the log. */
public class ErrorReporter {
    public static ErrorReporter forContext(Context context) {
        return new ErrorReporter();
    }

    public void report(Throwable error, String where) {
        android.util.Log.w("Ads", where, error);
    }
}
