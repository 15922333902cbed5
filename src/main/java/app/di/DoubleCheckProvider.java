/*
 * Memoizes the first value returned by its delegate and returns it on every later get(). It uses
 * double-checked locking on volatile fields, with UNINITIALIZED marking the empty state. If
 * delegate.get() throws, instance stays UNINITIALIZED and the delegate is kept, so the next get()
 * tries again.
 */
package app.di;

import dagger.Lazy;
import javax.inject.Provider;

public final class DoubleCheckProvider<T> implements Provider<T>, Lazy<T> {
    public static final Object UNINITIALIZED;

    static {
        UNINITIALIZED = new Object();
    }

    public volatile Object instance;
    public volatile Provider<T> delegate;

    public DoubleCheckProvider(Provider<T> delegate) {
        super();
        this.instance = UNINITIALIZED;
        this.delegate = delegate;
    }

    /**
     * memoized is instance re-read after the delegate ran. If the delegate re-entered get() on the
     * same thread and stored a different object, this throws, because the monitor is reentrant. An
     * identical object or a still-UNINITIALIZED value passes.
     */
    public static Object checkRecursion(Object memoized, Object instance) {
        if (memoized != UNINITIALIZED && memoized != instance) {
            throw new IllegalStateException(
                    (((("Scoped provider was invoked recursively returning different results: " + memoized) + " & ")
                            + instance) + ". This is likely due to a circular dependency.")
            );
        }
        return instance;
    }

    @Override
    public T get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        // The unlocked read avoids locking once a value is stored. The second read under the lock
        // picks up a value stored by another thread in the meantime.
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    this.instance = DoubleCheckProvider.checkRecursion(this.instance, result);
                    // Later calls never reach this block, because instance is no longer
                    // UNINITIALIZED. Dropping the reference lets the delegate be collected.
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }
}
