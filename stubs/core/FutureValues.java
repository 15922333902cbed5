/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.ClickSignalChain, ImpressionSignalChain and TaskRunner call. */
package core;

import java.util.concurrent.Executor;

/** Helpers for futures (a repackaged Guava Futures). The stand-in futures are done at once, so a transform runs at once. */
public final class FutureValues {
    public static FutureValue immediate(Object value) {
        return new DoneFuture<>(value, null);
    }

    public static FutureValue transform(FutureValue input, ValueTransform function, Executor executor) {
        try {
            return immediate(function.apply(input.get()));
        } catch (Exception e) {
            // Rewraps the input's ExecutionException; Guava keeps its cause.
            return new DoneFuture<>(null, e);
        }
    }
}
