/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.ImpressionTask calls. */
package core;

import org.json.JSONObject;

/** The parts of a loaded native ad. */
public class AdComponents {
    public final AdResponse response;
    public final JSONObject json;
    public final AdRenderer renderer;

    public AdComponents(AdResponse response, JSONObject json, AdRenderer renderer) {
        this.response = response;
        this.json = json;
        this.renderer = renderer;
    }
}
