/*
 * Adds a parental-controls Bundle, converted to JSON, at device.play_store.parental_controls
 * inside the JSONObject passed to apply. A null bundle leaves the object untouched.
 */
package media;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParentalControlsSignal implements JsonSignal {
    public final Bundle parentalControls;

    public ParentalControlsSignal(Bundle parentalControls) {
        this.parentalControls = parentalControls;
    }

    @Override
    public final void apply(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        Bundle bundle = this.parentalControls;
        if (bundle != null) {
            try {
                util.JsonUtil.getOrCreateObject(util.JsonUtil.getOrCreateObject(jSONObject, "device"), "play_store").put("parental_controls", client.Registry.INSTANCE.bundleConverter.toJson(bundle));
            } catch (JSONException e) {
                // The JSONException is logged and swallowed, so the caller's JSON continues
                // without the parental_controls entry.
                util.AdLog.error("Failed putting parental controls bundle.");
            }
        }
    }
}
