/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members core.FutureValues calls. */
package core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/** A future that is already done, with a value or a failure. */
public final class DoneFuture<V> implements FutureValue<V> {
    public final V value;
    public final Throwable failure;

    public DoneFuture(V value, Throwable failure) {
        this.value = value;
        this.failure = failure;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get() throws ExecutionException {
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
