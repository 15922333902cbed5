/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.service.ParserUtils calls. */
package ads;

import java.util.concurrent.Executor;

/** An executor (a repackaged Guava ListeningExecutorService). */
public interface ListeningExecutor extends Executor {
}
