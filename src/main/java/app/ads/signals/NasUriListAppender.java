/*
 * Builds a new list from the stored Uris and the incoming signal string, keeping their order and
 * leaving the stored list as it is.
 */
package app.ads.signals;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import core.ValueTransform;

public final class NasUriListAppender implements ValueTransform {
    public final NativeAdsService owner;
    public final List uris;

    public NasUriListAppender(NativeAdsService owner, List uris) {
        this.owner = owner;
        this.uris = uris;
    }

    @Override public final Object apply(Object o) {
        NativeAdsService owner = this.owner;
        List uris = this.uris;
        String value = (String) o;
        Objects.requireNonNull(owner);
        ArrayList list = new ArrayList();
        for (Uri uri : (List<Uri>) uris) {
            // A Uri gets the nas parameter only if isGoogleUrl accepts it and the value is
            // non-empty, so a null or empty value returns every Uri unchanged.
            if (owner.isGoogleUrl(uri) && !TextUtils.isEmpty(value)) {
                list.add(NativeAdsService.appendParameter(uri, "nas", value));
                continue;
            }
            list.add(uri);
        }
        return list;
    }
}
