/*
 * Runnable that builds a rewarded-ad loader for the stored context and ad unit id, then starts a
 * load with the request's params and hands results to the callback. An IllegalStateException from
 * building or loading is sent to the context's error reporter instead of escaping run.
 */
package ads.loader;

import android.content.Context;

import media.ErrorReporter;
import media.RewardedAdLoader;

import sdk.LoadRequest;

public final class AdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final LoadRequest request;
    public final TimedAdSource callback;

    public AdLoadTask(
            final Context context,
            final String adUnitId,
            final LoadRequest request,
            final TimedAdSource callback
    ) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            new RewardedAdLoader(this.context, this.adUnitId).load(this.request.params, this.callback);
        } catch (IllegalStateException e) {
            ErrorReporter.forContext(this.context).report(e, "RewardedAd.load");
        }
    }
}
