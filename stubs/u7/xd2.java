/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory calls. */
package u7;

import java.util.HashSet;
import java.util.Set;

/** The provider of a set of bindings. */
public class xd2 implements javax.inject.Provider {
    @Override
    public Set get() {
        return new HashSet();
    }
}
