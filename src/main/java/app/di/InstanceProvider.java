/*
 * Provider and Lazy that returns the instance passed to the constructor from every get() call,
 * including null.
 */
package app.di;

import dagger.Lazy;
import javax.inject.Provider;

public final class InstanceProvider<T> implements Provider, Lazy<T> {

    public final T instance;

    public InstanceProvider(T instance) {
        super();
        this.instance = instance;
    }

    @Override
    public T get() {
        return this.instance;
    }
}
