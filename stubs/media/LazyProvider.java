/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package media;

import javax.inject.Provider;

/** Wraps a provider so its value is created once, on first use (a repackaged dagger.internal.SingleCheck). */
public final class LazyProvider {
    public static Provider of(Provider source) {
        // Dagger's SingleCheck wraps without locking.
        return source instanceof CachingProvider ? source : new CachingProvider(source);
    }
}
