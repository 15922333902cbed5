/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.ClickSignalChain, ImpressionSignalChain and SignalBuilder call. */
package core;

import org.json.JSONException;

/** A function that answers with a future (a repackaged Guava AsyncFunction). */
public interface FutureTransform {
    FutureValue applyAsync(Object input) throws JSONException;
}
