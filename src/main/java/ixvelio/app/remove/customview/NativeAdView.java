/*
 * Inflates the full native ad layout, checks its media view, action button, icon, provider-info
 * row and six text views, and binds them. The Google Mobile Ads NativeAdView at the root is then
 * told which child shows each asset: headline, body, call to action, icon, price, store,
 * advertiser and media. This class shares its simple name with that SDK type, so the SDK type is
 * written fully qualified throughout. A missing child ends construction with a
 * NullPointerException naming the first ID not found.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;

import databinding.NativeAdBinding;

import ixvelio.app.remove.R;

public final class NativeAdView extends FrameLayout {
	public NativeAdBinding binding;

	public NativeAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_native_ad, this, false);
		addView(view);
		int missingId = R.id.adMedia;
		MediaView mediaView = (MediaView) ViewBindings.findChildViewById(view, R.id.adMedia);
		if (mediaView != null) {
			// The root cast runs only after adMedia is found, so a layout without adMedia reports
			// that missing ID even if its root is of another type.
			com.google.android.gms.ads.nativead.NativeAdView rootAdView = (com.google.android.gms.ads.nativead.NativeAdView) view;
			missingId = R.id.btnAction;
			AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnAction);
			if (actionButton != null) {
				missingId = R.id.imvIcon;
				ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.imvIcon);
				if (iconView != null) {
					missingId = R.id.providerInfo;
					LinearLayout providerInfo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.providerInfo);
					if (providerInfo != null) {
						missingId = R.id.tvAd;
						TextView adLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tvAd);
						if (adLabel != null) {
							missingId = R.id.tvAdvertiser;
							TextView advertiserText = (TextView) ViewBindings.findChildViewById(view, R.id.tvAdvertiser);
							if (advertiserText != null) {
								missingId = R.id.tvBody;
								TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.tvBody);
								if (bodyText != null) {
									missingId = R.id.tvHeadline;
									TextView headlineText = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeadline);
									if (headlineText != null) {
										missingId = R.id.tvPrice;
										TextView priceText = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
										if (priceText != null) {
											missingId = R.id.tvStore;
											TextView storeText = (TextView) ViewBindings.findChildViewById(view, R.id.tvStore);
											if (storeText != null) {
												binding = new NativeAdBinding(rootAdView, mediaView, rootAdView, actionButton,
														iconView, providerInfo, adLabel, advertiserText, bodyText,
														headlineText, priceText, storeText);
												// Media is scaled uniformly to fill its view,
												// cropping any overflow; this is set before the
												// media view is registered with the ad view.
												mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
												com.google.android.gms.ads.nativead.NativeAdView adView = binding.adView;
												// Eight asset views are registered; providerInfo and
												// tvAd are bound but never registered with the ad
												// view.
												adView.setHeadlineView(binding.tvHeadline);
												adView.setBodyView(binding.tvBody);
												adView.setCallToActionView(binding.btnAction);
												adView.setIconView(binding.imvIcon);
												adView.setPriceView(binding.tvPrice);
												adView.setStoreView(binding.tvStore);
												adView.setAdvertiserView(binding.tvAdvertiser);
												adView.setMediaView(binding.adMedia);
												return;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// missingId holds the last ID tried, which is the one whose lookup returned null.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
