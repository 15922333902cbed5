/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory calls. */
package u7;

import android.content.Context;
import java.util.concurrent.Executor;

/** An SDK object built from the context, its dependency and an executor. */
public class t71 {
    public final Context context;
    public final gt0 dependency;
    public final Executor executor;

    public t71(Context context, gt0 dependency, Executor executor) {
        this.context = context;
        this.dependency = dependency;
        this.executor = executor;
    }
}
