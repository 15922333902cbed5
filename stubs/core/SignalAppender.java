/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.ImpressionTask and SpamClickUrlCallable call. */
package core;

import android.content.Context;
import android.net.Uri;
import android.view.View;

/** Adds the view signals to a URL. Here there is no signal source, so nothing can be added. */
public class SignalAppender {
    public ViewSignalSource signalSource;

    public Uri appendSignals(Uri uri, Context context, View view, android.app.Activity activity) throws SignalException {
        throw new SignalException("No signal source");
    }
}
