/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package media;

import javax.inject.Provider;

/** A Dagger factory of the SDK's graph, built from its dependencies (and, where given, the number of the binding it
 * makes). The ad objects it would build need the SDK itself, so it provides nothing here. */
public final class ConnectivityProvider implements Provider {
    public final Object[] dependencies;

    public ConnectivityProvider(Object... dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        return null;
    }
}
