/*
 * Returns the stored Uri with a nas query parameter set to the incoming string, or the Uri
 * unchanged when that string is null or empty.
 */
package app.ads.signals;

import android.net.Uri;
import android.text.TextUtils;

import core.ValueTransform;

public final class NasUriAppender implements ValueTransform {
    public final Uri uri;

    public NasUriAppender(NativeAdsService owner, Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object apply(Object o) {
        Uri uri = this.uri;
        String value = (String) o;
        if (!TextUtils.isEmpty(value)) {
            return NativeAdsService.appendParameter(uri, "nas", value);
        }
        return uri;
    }
}
