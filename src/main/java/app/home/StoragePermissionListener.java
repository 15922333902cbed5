/*
 * Reacts to the outcome of one storage-permission request, with the request code chosen when it
 * was built. When permission is granted, code 1 opens the remove picker and any other code opens
 * the enhance picker. The enhance path first preloads the enhancing and on-save ads if
 * interstitials are enabled in AppConfig. A permanent denial shows the activity's permission
 * dialog, and a rationale prompt simply continues the request.
 */
package app.home;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.service.Booleans;

import image.AppConfig;

import java.util.Objects;

import ixvelio.app.remove.data.InterstitialAdsConfig;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class StoragePermissionListener implements PermissionListener {
    public final int requestCode;
    public final HomeActivity activity;

    public StoragePermissionListener(int requestCode, HomeActivity activity) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // Only the exact value 1 picks the remove flow; every other code, not just 2, falls
        // through to enhance.
        if (requestCode == 1) {
            activity.openRemovePicker(false);
        } else {
            // Fails with NullPointerException if the activity has no view model yet.
            Objects.requireNonNull(activity.getViewModel());
            InterstitialAdsConfig config = AppConfig.INSTANCE.getInterstitialAdsConfig();
            // A missing config is passed on as null rather than dereferenced.
            if (Booleans.isTrue(config == null ? null : config.getEnable())) {
                AdsService adsService = AdsService.INSTANCE;
                Objects.requireNonNull(adsService);
                // Each position is loaded only while its static slot is still null, so an ad
                // already held is not requested again.
                if (AdsService.enhancingAd == null) {
                    adsService.loadAd(AdsService.AdsPosition.ENHANCING);
                }
                if (AdsService.onSaveAd == null) {
                    adsService.loadAd(AdsService.AdsPosition.ON_SAVE);
                }
            }

            // The picker opens whether or not ads were requested.
            activity.openEnhancePicker(false);
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // An ordinary denial does nothing; only a permanent one shows the dialog.
        if (response != null && response.isPermanentlyDenied()) {
            HomeActivity.showPermissionDialog(activity);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Continuing the token lets the request go ahead without showing any rationale UI.
        if (token != null) token.continuePermissionRequest();
    }
}
