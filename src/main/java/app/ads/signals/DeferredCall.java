/*
 * Captures a URL, a signal string and callback parameters, so that the owner's signalReporter.send
 * call can run later as a Runnable. The call runs on whatever thread executes it, reading the
 * values fixed at construction.
 */
package app.ads.signals;

import core.EventParams;

public final class DeferredCall implements Runnable {
    public final NativeAdsService owner;
    public final String url;
    public final String signal;
    public final EventParams callback;

    public DeferredCall(NativeAdsService owner, String url, String signal, EventParams callback) {
        this.owner = owner;
        this.url = url;
        this.signal = signal;
        this.callback = callback;
    }

    @Override public final void run() {
        NativeAdsService owner = this.owner;
        String url = this.url;
        String signal = this.signal;
        EventParams callback = this.callback;
        owner.signalReporter.send(url, signal, callback);
    }
}
