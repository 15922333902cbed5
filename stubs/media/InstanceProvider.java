/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package media;

import javax.inject.Provider;

/** A provider of a fixed instance (a repackaged dagger.internal.InstanceFactory). */
public final class InstanceProvider {
    public static Provider of(Object instance) {
        // Accepts null, unlike Dagger's InstanceFactory.
        return () -> instance;
    }
}
