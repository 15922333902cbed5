/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.service.ParserUtils calls. */
package tasks;

import java.util.concurrent.ExecutionException;

/** Hands a done future's failure to its callback (a repackaged Guava Futures.CallbackListener). */
public class FutureCallbackRunnable implements Runnable {
    public final ads.ObservableFuture future;
    public final ads.LoggingCallback callback;
    public final int type;

    public FutureCallbackRunnable(ads.ObservableFuture future, ads.LoggingCallback callback, int type) {
        this.future = future;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            // Success calls nothing here, unlike Guava's onSuccess.
            future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }
}
