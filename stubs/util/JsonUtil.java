/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.ParentalControlsSignal calls. */
package util;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers. */
public final class JsonUtil {
    /** The object under the key, created and put there when missing. */
    public static JSONObject getOrCreateObject(JSONObject parent, String key) throws JSONException {
        JSONObject child = parent.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            parent.put(key, child);
        }
        return child;
    }
}
