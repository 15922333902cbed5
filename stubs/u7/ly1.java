/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory and SignalsServiceProvider call. */
package u7;

import java.util.concurrent.Executor;

/** An executor the SDK runs its background work on. */
public interface ly1 extends Executor {
}
