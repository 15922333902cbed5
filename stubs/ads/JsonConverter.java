/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.service.JsonStreamConverter calls. */
package ads;

import org.json.JSONObject;

/** Converts JSON to another form. */
public interface JsonConverter {
    Object convert(JSONObject json);
}
