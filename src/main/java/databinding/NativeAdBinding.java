/*
 * Holds the full native ad layout's views: the NativeAdView, its MediaView, an action button, an
 * icon, a provider row and six texts for the ad label, advertiser, body, headline, price and
 * store. All come in through the constructor, unchecked and unchanged afterwards.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** View binding of layout widget_native_ad (written by hand: the build has no binding generator). */
public final class NativeAdBinding implements ViewBinding {
    public final NativeAdView root;
    /**
     * MediaView is the ads library's view for the ad's main image or video.
     */
    public final MediaView adMedia;
    public final NativeAdView adView;
    public final AppCompatButton btnAction;
    public final ImageView imvIcon;
    public final LinearLayout providerInfo;
    public final TextView tvAd;
    public final TextView tvAdvertiser;
    public final TextView tvBody;
    public final TextView tvHeadline;
    public final TextView tvPrice;
    public final TextView tvStore;

    /**
     * Takes twelve arguments and stores them in field order. Six of them are TextViews, so swapped
     * text fields compile and only show up at run time.
     */
    public NativeAdBinding(NativeAdView root, MediaView adMedia, NativeAdView adView, AppCompatButton btnAction,
            ImageView imvIcon, LinearLayout providerInfo, TextView tvAd, TextView tvAdvertiser, TextView tvBody,
            TextView tvHeadline, TextView tvPrice, TextView tvStore) {
        this.root = root;
        this.adMedia = adMedia;
        this.adView = adView;
        this.btnAction = btnAction;
        this.imvIcon = imvIcon;
        this.providerInfo = providerInfo;
        this.tvAd = tvAd;
        this.tvAdvertiser = tvAdvertiser;
        this.tvBody = tvBody;
        this.tvHeadline = tvHeadline;
        this.tvPrice = tvPrice;
        this.tvStore = tvStore;
    }

    @Override
    public NativeAdView getRoot() {
        return root;
    }
}
