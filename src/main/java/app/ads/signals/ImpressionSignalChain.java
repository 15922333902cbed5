/*
 * Takes a list of impression Uris and asynchronously fetches the publisher custom-rendered
 * impression signals through the owner. On the owner's executor it hands the result to
 * NasUriListAppender, which rewrites the whole list.
 */
package app.ads.signals;

import java.util.ArrayList;

import core.FutureValues;
import core.FutureValue;
import core.FutureTransform;

public final class ImpressionSignalChain implements FutureTransform {
    public final NativeAdsService owner;

    public ImpressionSignalChain(NativeAdsService owner) {
        this.owner = owner;
    }

    @Override public final FutureValue applyAsync(Object o) {
        NativeAdsService owner = this.owner;
        ArrayList impressionUrls = (ArrayList) o;
        return FutureValues.transform(owner.fetchSignals("google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals"), new NasUriListAppender(owner, impressionUrls), owner.executor);
    }
}
