/*
 * Given a ScriptEngine, gathers asset-view, ad-view, scroll-view and lock-screen signals from the
 * owner's context and view state into one JSONObject. It then invokes the named script function
 * with that object and returns the call's future. The engine is also written into the first slot
 * of the caller's array, where code holding the same array, such as TaskRunner type 0, can read
 * it.
 */
package app.ads.signals;

import android.content.Context;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import util.ViewSignals;

import core.AdViewState;
import core.FutureValue;
import core.ScriptEngine;
import core.FutureTransform;

public final class SignalBuilder implements FutureTransform {
    public final NativeAdsService owner;
    public final ScriptEngine[] assets;
    public final String functionName;

    public SignalBuilder(NativeAdsService owner, ScriptEngine[] assets, String functionName) {
        this.owner = owner;
        this.assets = assets;
        this.functionName = functionName;
    }

    @Override 
    public final FutureValue applyAsync(Object o) throws JSONException {
        NativeAdsService owner = this.owner;
        ScriptEngine[] assets = this.assets;
        String functionName = this.functionName;
        ScriptEngine asset = (ScriptEngine) o;
        Objects.requireNonNull(owner);
        // Stored before any signal is built, so the engine is recorded even if a JSON step below
        // throws.
        assets[0] = asset;
        
        Context context = owner.context;
        AdViewState params = owner.viewState;
        
        Map map = params.assetViews;
        
        // The same assetViews map is passed for both map arguments.
        JSONObject assetViewSignal = ViewSignals.assetViewSignal(context, map, map, params.adView);
        JSONObject adViewSignal = ViewSignals.adViewSignal(owner.context, owner.viewState.adView);
        JSONObject scrollViewSignal = ViewSignals.scrollViewSignal(owner.viewState.adView);
        JSONObject lockScreenSignal = ViewSignals.lockScreenSignal(owner.context, owner.viewState.adView);
        
        JSONObject signals = new JSONObject();
        signals.put("asset_view_signal", assetViewSignal);
        signals.put("ad_view_signal", adViewSignal);
        signals.put("scroll_view_signal", scrollViewSignal);
        signals.put("lock_screen_signal", lockScreenSignal);

        // Only the click-signals function also receives a click_signal built from the owner's
        // click and touch locations; impression calls get the four view signals alone.
        if (functionName == "google.afma.nativeAds.getPublisherCustomRenderedClickSignals") {
            signals.put("click_signal", ViewSignals.clickSignal(null, owner.context, owner.clickLocation, owner.touchLocation));
        }

        return asset.invoke(functionName, signals);
    }
}
