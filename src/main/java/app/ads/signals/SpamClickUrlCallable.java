/*
 * Adds view signals from the wrapped view to a click Uri through the owner's signalAppender. It
 * returns the new Uri only when that Uri carries an ms query parameter, and fails otherwise.
 */
package app.ads.signals;

import android.net.Uri;
import android.view.View;

import java.util.Objects;
import java.util.concurrent.Callable;

import logging.LogHandler;

import core.SignalException;
import core.AdLog;

public final class SpamClickUrlCallable implements Callable {
    public final NativeAdsService owner;
    public final Uri clickUrl;
    public final com.google.android.gms.dynamic.IObjectWrapper viewWrapper;

    public SpamClickUrlCallable(NativeAdsService owner, Uri clickUrl, com.google.android.gms.dynamic.IObjectWrapper viewWrapper) {
        this.owner = owner;
        this.clickUrl = clickUrl;
        this.viewWrapper = viewWrapper;
    }

    @Override
    public final Object call() throws Exception {
        NativeAdsService owner = this.owner;
        Uri clickUrl = this.clickUrl;
        com.google.android.gms.dynamic.IObjectWrapper viewWrapper = this.viewWrapper;
        Objects.requireNonNull(owner);
        try {
            clickUrl = owner.signalAppender.appendSignals(clickUrl, owner.context, (View) com.google.android.gms.dynamic.ObjectWrapper.unwrap(viewWrapper), null);
        } catch (SignalException unused) {
            LogHandler handler = AdLog.handler;
        }
        if (clickUrl.getQueryParameter("ms") != null) {
            return clickUrl;
        }
        throw new Exception("Failed to append spam signals to click url.");
    }
}
