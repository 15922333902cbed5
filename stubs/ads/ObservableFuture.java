/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.service.ParserUtils calls. */
package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future with listeners (a repackaged Guava ListenableFuture). */
public interface ObservableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
