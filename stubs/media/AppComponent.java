/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package media;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** The SDK's root Dagger component. */
public abstract class AppComponent {
    public abstract Executor executor();

    public abstract ScheduledExecutorService scheduledExecutor();

    public abstract Manager manager();

    public abstract RequestScope newRequestScope();

    public abstract LoaderScope newLoaderScope();

    public abstract RenderScope newRenderScope();

    public abstract ScheduledTimer newScheduledTimer();

    public abstract SignalScope newSignalScope();

    public abstract EventScope newEventScope();

    public abstract DisplayScope newDisplayScope();

    public abstract builders.BuildScope newBuildScope();

    public abstract Router router();

    public abstract RatingService ratingService();

    public abstract signals.NativeAdsSource nativeAdsSource();

    public abstract SharedScope newSharedScope();

    public abstract signals.SignalsCollector signalsCollector();

    public abstract HandleScope newHandleScope(ScopeHandle handle);

    public abstract factories.FactoryScope newFactoryScope();

    public abstract InputScope newInputScope();

    public abstract MediaScope newMediaScope();

    public abstract ViewScope newViewScope();

    public abstract TimeService timeService();

    public abstract EventSink eventSink();

    public abstract PlayerFactory playerFactory();

    public abstract Tracker tracker();
}
