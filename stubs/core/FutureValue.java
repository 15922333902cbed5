/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members the app.ads.signals classes calls. */
package core;

import java.util.concurrent.Future;

/** A future (a repackaged Guava ListenableFuture). */
public interface FutureValue<V> extends Future<V> {
}
