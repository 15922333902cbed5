/*
 * Takes a click Uri and asynchronously fetches the publisher custom-rendered click signals through
 * the owner. On the owner's executor it then passes the result to NasUriAppender, which appends it
 * to that same Uri.
 */
package app.ads.signals;

import android.net.Uri;

import core.FutureValues;
import core.FutureValue;
import core.FutureTransform;

public final class ClickSignalChain implements FutureTransform {
    public final NativeAdsService owner;

    public ClickSignalChain(NativeAdsService owner) {
        this.owner = owner;
    }

    @Override public final FutureValue applyAsync(Object o) {
        NativeAdsService owner = this.owner;
        Uri uri = (Uri) o;
        return FutureValues.transform(owner.fetchSignals("google.afma.nativeAds.getPublisherCustomRenderedClickSignals"), new NasUriAppender(owner, uri), owner.executor);
    }
}
