/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.service.JsonStreamConverter calls. */
package ads;

import org.json.JSONException;

/** A function that may fail on JSON. */
public interface ResultFunction {
    Object apply(Object input) throws JSONException;
}
