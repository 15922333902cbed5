/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.SignalBuilder calls. */
package util;

import android.content.Context;
import android.view.View;
import java.util.Map;
import org.json.JSONObject;

/** Builds the view signals of an ad view: its size and whether it is shown. */
public final class ViewSignals {
    public static JSONObject assetViewSignal(Context context, Map assetViews, Map clickableViews, View adView) {
        JSONObject signal = new JSONObject();
        try {
            for (Object key : assetViews.keySet()) {
                signal.put(String.valueOf(key), viewSignal((View) assetViews.get(key)));
            }
        } catch (Exception e) {
            // a view that cannot be described is left out
        }
        return signal;
    }

    public static JSONObject adViewSignal(Context context, View adView) {
        return viewSignal(adView);
    }

    public static JSONObject scrollViewSignal(View adView) {
        return new JSONObject();
    }

    public static JSONObject lockScreenSignal(Context context, View adView) {
        return new JSONObject();
    }

    public static JSONObject clickSignal(Object ignored, Context context, Object clickLocation, Object touchLocation) {
        JSONObject signal = new JSONObject();
        try {
            signal.put("click_point", String.valueOf(clickLocation));
            signal.put("touch_point", String.valueOf(touchLocation));
        } catch (Exception e) {
            // left empty
        }
        return signal;
    }

    static JSONObject viewSignal(View view) {
        JSONObject signal = new JSONObject();
        try {
            if (view != null) {
                signal.put("width", view.getWidth());
                signal.put("height", view.getHeight());
                signal.put("shown", view.isShown());
            }
        } catch (Exception e) {
            // left empty
        }
        return signal;
    }
}
