/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.ImpressionTask calls. */
package core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** Gives the view signals of an ad view. */
public interface ViewSignalSource {
    String getSignals(Context context, View view, Activity activity);
}
