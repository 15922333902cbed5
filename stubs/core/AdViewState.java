/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.SignalBuilder calls. */
package core;

import android.view.View;
import java.util.HashMap;
import java.util.Map;

/** The views of a shown native ad. */
public class AdViewState {
    public final Map assetViews = new HashMap();
    public View adView;
}
