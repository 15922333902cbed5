/*
 * Holds the small native ad layout's views under a NativeAdView root: action button, icon and the
 * ad, body and headline texts. It only stores what the caller passes in.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/** View binding of layout widget_mini_native_ad (written by hand: the build has no binding generator). */
public final class MiniNativeAdBinding implements ViewBinding {
    public final NativeAdView root;
    /**
     * A second NativeAdView reference kept apart from root; the constructor does not check whether
     * the two are the same object.
     */
    public final NativeAdView adView;
    public final AppCompatButton btnAction;
    public final ImageView imvIcon;
    public final TextView tvAd;
    public final TextView tvBody;
    public final TextView tvHeadline;

    public MiniNativeAdBinding(NativeAdView root, NativeAdView adView, AppCompatButton btnAction, ImageView imvIcon,
            TextView tvAd, TextView tvBody, TextView tvHeadline) {
        this.root = root;
        this.adView = adView;
        this.btnAction = btnAction;
        this.imvIcon = imvIcon;
        this.tvAd = tvAd;
        this.tvBody = tvBody;
        this.tvHeadline = tvHeadline;
    }

    @Override
    public NativeAdView getRoot() {
        return root;
    }
}
