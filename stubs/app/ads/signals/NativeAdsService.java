/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members the app.ads.signals classes calls. */
package app.ads.signals;

import android.content.Context;
import android.net.Uri;
import java.util.concurrent.Executor;

/** The signal generator behind ReportingInfo.updateClickUrl / updateImpressionUrls. */
public class NativeAdsService {
    public Context context;
    public Executor executor = Runnable::run;
    public final core.SignalReporter signalReporter = new core.SignalReporter();
    public final core.SignalAppender signalAppender = new core.SignalAppender();
    public final core.AdViewState viewState = new core.AdViewState();
    public final core.FutureDeque assetQueue = new core.FutureDeque();
    public Object clickLocation;
    public Object touchLocation;

    /** Asks the JavaScript engine for the named signals; there is none here, so the answer is a failure. */
    public core.FutureValue fetchSignals(String function) {
        return new core.ScriptEngine().invoke(function, new org.json.JSONObject());
    }

    public boolean isGoogleUrl(Uri uri) {
        String host = uri.getHost();
        return host != null && (host.equals("googleads.g.doubleclick.net") || host.endsWith(".google.com"));
    }

    public static Uri appendParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }
}
