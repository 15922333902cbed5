/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.ParentalControlsSignal calls. */
package client;

import android.os.Bundle;
import org.json.JSONException;
import org.json.JSONObject;

/** Turns a Bundle into JSON. */
public class BundleConverter {
    public Object toJson(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            json.put(key, value instanceof Bundle ? toJson((Bundle) value) : JSONObject.wrap(value));
        }
        return json;
    }
}
