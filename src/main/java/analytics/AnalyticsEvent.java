package analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.AppContext;

/**
 * An analytics event to log later, as an action (the banner's show / auto-dismiss / close callbacks).
 * Invoking it logs name with params (an empty Bundle when params is null).
 */
public final class AnalyticsEvent implements Function0<Unit> {
    /**
     * The event name to log. It is fixed when the event is built, and each invoke logs it again.
     */
    public final String name;
    public final Bundle params;

    /**
     * Logs with no params. invoke then sends an empty Bundle instead of null.
     */
    public AnalyticsEvent(String name) {
        this(name, null);
    }

    public AnalyticsEvent(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public Unit invoke() {
        // The context is looked up through Koin on every invoke, so Koin must be started before
        // the event runs.
        AnalyticsHolder.get(AppContext.INSTANCE.getAppContext()).logEvent(name, params == null ? new Bundle() : params);
        return Unit.INSTANCE;
    }
}
