/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package media;

import javax.inject.Provider;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Provides the set of the values of its providers (a repackaged dagger.internal.SetFactory). */
public final class SetProvider implements Provider {
    public static final int BASE_SIZE = 0;

    public final List<Provider> individualProviders;
    public final List<Provider> collectionProviders;

    public SetProvider(List individualProviders, List collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public Object get() {
        Set<Object> values = new HashSet<>();
        for (Provider provider : individualProviders) {
            // Dagger throws on a null element; this stub keeps it.
            values.add(provider.get());
        }
        for (Provider provider : collectionProviders) {
            Object collection = provider.get();
            if (collection instanceof Collection) {
                values.addAll((Collection<?>) collection);
            }
        }
        return values;
    }
}
