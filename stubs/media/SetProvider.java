/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package media;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Provides the set of the values of its providers (a repackaged dagger.internal.SetFactory). */
public final class SetProvider implements ValueProvider {
    public static final int BASE_SIZE = 0;

    public final List<ValueProvider> individualProviders;
    public final List<ValueProvider> collectionProviders;

    public SetProvider(List individualProviders, List collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public Object get() {
        Set<Object> values = new HashSet<>();
        for (ValueProvider provider : individualProviders) {
            values.add(provider.get());
        }
        for (ValueProvider provider : collectionProviders) {
            Object collection = provider.get();
            if (collection instanceof Collection) {
                values.addAll((Collection<?>) collection);
            }
        }
        return values;
    }
}
