/*
 * Saves the image to the gallery, showing an interstitial ad first to users who are not premium
 * when the interstitial config turns the saved-image popup on. Premium users, users with the popup
 * off and users with no config save straight away. When the ad is shown, SaveCompleteAction does
 * the save once AdsService invokes it.
 */
package editor;

import image.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.data.InterstitialAdsConfig;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

import subscription.PremiumStatus;

import app.service.NetworkUtilsKt;

/**
 * Saves the image; non-premium users first see an interstitial ad when the config enables it.
 */
public final class SaveImageWithPopupAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public SaveImageWithPopupAction(EditPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        if (PremiumStatus.isPremium()) {
            activity.getViewModel().saveImageToGallery();
        } else {
            InterstitialAdsConfig interstitialConfig = AppConfig.INSTANCE.getInterstitialAdsConfig();
            // A missing config passes null to isTrue instead of reading the flag.
            if (NetworkUtilsKt.isTrue(interstitialConfig != null ? Boolean.valueOf(interstitialConfig.getSavedImagePopupEnabled()) : null)) {
                AdsService.INSTANCE.showInterstitialAd(
                        activity,
                        AdsService.AdsPosition.ON_SAVE,
                        new SaveCompleteAction(activity)
                );
            } else {
                activity.getViewModel().saveImageToGallery();
            }
        }
        return Unit.INSTANCE;
    }
}
