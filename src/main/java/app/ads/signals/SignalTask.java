/*
 * Runs one of two jobs as a Runnable, chosen by the type code. Type 0 reports an event with an
 * action and extra key-value pairs. Any other type forwards a load through a Loader, using the
 * source and payload held in LoadParams. The four Object slots are cast per branch, so callers
 * must pass objects of the matching types.
 */
package app.ads.signals;

import android.util.Pair;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import core.BaseEventReporter;
import core.LoadParams;
import core.Loader;
import core.LoadRequest;
import core.EventParams;
import core.LoadResponse;
import core.EventReporter;

public final class SignalTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object config;
    public final Object action;
    public final Object extras;

    public SignalTask(Object target, Object config, Object action, Object extras, int type) {
        this.type = type;
        this.target = target;
        this.config = config;
        this.action = action;
        this.extras = extras;
    }

    @Override public final void run() {
        switch (type) {
            case 0 : {
                BaseEventReporter target = (EventReporter) this.target;
                EventParams config = (EventParams) this.config;
                String action = (String) this.action;
                Pair[] extras = (Pair[]) this.extras;
                Map map;
                // With no EventParams, a ConcurrentHashMap copy of the reporter's baseParams is
                // used, so the puts below leave baseParams untouched; with EventParams, its params
                // map is written directly.
                if (config == null) {
                    Objects.requireNonNull(target);
                    map = new ConcurrentHashMap<>(target.baseParams);
                } else {
                    map = config.params;
                }
                map.put("action", action);
                // Extras are applied after action, so a pair keyed action overrides it, and on
                // duplicate keys a later pair wins over an earlier one.
                for (Pair pair : extras) {
                    map.put((String) pair.first, (String) pair.second);
                }
                target.report(map, false);
                return;
            }
            default : {
                LoadParams signal = (LoadParams) this.target;
                Loader loader = (Loader) this.config;
                LoadRequest request = (LoadRequest) this.action;
                LoadResponse response = (LoadResponse) this.extras;
                loader.load(signal.source, signal.payload, request, response);
                return;
            }
        }
    }
}
