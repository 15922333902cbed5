/*
 * Inflates the compact native ad layout and checks that its action button, icon, ad label, body
 * and headline exist. It then registers four of them with the Google Mobile Ads NativeAdView at
 * the layout root, so the SDK knows which view shows each ad asset. A missing child stops
 * construction with a NullPointerException naming the ID not found.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import databinding.MiniNativeAdBinding;

import ixvelio.app.remove.R;

public final class MiniNativeAdView extends FrameLayout {
	public MiniNativeAdBinding binding;

	public MiniNativeAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_mini_native_ad, this, false);
		addView(view);
		// The inflated root must itself be the SDK's NativeAdView; this cast runs before any child
		// check, so a root of another type fails with ClassCastException first.
		com.google.android.gms.ads.nativead.NativeAdView adView = (com.google.android.gms.ads.nativead.NativeAdView) view;
		int missingId = R.id.btnAction;
		AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnAction);
		if (actionButton != null) {
			missingId = R.id.imvIcon;
			ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.imvIcon);
			if (iconView != null) {
				missingId = R.id.tvAd;
				TextView adLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tvAd);
				if (adLabel != null) {
					missingId = R.id.tvBody;
					TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.tvBody);
					if (bodyText != null) {
						missingId = R.id.tvHeadline;
						TextView headlineText = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeadline);
						if (headlineText != null) {
							binding = new MiniNativeAdBinding(adView, adView, actionButton, iconView, adLabel,
									bodyText, headlineText);
							// Headline, body, call to action and icon are registered; the ad label
							// tvAd is bound but not registered as an asset view.
							adView.setHeadlineView(binding.tvHeadline);
							adView.setBodyView(binding.tvBody);
							adView.setCallToActionView(binding.btnAction);
							adView.setIconView(binding.imvIcon);
							return;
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
