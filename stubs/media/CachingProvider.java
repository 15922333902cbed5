/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package media;

import javax.inject.Provider;

/** Creates the value of its source once, on first use, and keeps it (a repackaged dagger.internal.DoubleCheck). */
public final class CachingProvider implements Provider {
    public static final Object UNSET = new Object();

    public final Provider source;
    private volatile Object value = UNSET;

    public CachingProvider(Provider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    // Unlike Dagger's DoubleCheck, no recursion check.
                    result = source.get();
                    value = result;
                }
            }
        }
        return result;
    }
}
