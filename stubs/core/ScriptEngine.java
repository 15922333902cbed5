/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.SignalBuilder and TaskRunner call. */
package core;

import org.json.JSONObject;

/** The SDK's JavaScript engine. There is none here, so a call fails. */
public class ScriptEngine {
    public FutureValue invoke(String function, JSONObject arguments) {
        return new DoneFuture<>(null, new IllegalStateException("No JavaScript engine"));
    }
}
