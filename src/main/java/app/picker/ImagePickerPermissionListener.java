/*
 * Handles the outcome of a single runtime permission request for the image picker. A grant calls
 * the activity's setupLoader, and a rationale request simply continues the request. A permanent
 * denial, while the activity is at least started, logs an analytics event, shows a permission
 * dialog stored on the activity, and makes its dismissal open the app's settings page. A denial
 * that is not permanent does nothing.
 */
package app.picker;

import analytics.AnalyticsHolder;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.popup.PermissionDialogFragment;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class ImagePickerPermissionListener implements PermissionListener {

    public final ImagePickerActivity activity;

    public ImagePickerPermissionListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // A null response counts as not permanent, so no dialog appears.
        boolean it = permissionDeniedResponse != null && permissionDeniedResponse.isPermanentlyDenied()
                ? true
                : false;
        if (it) {
            ImagePickerActivity activity = this.activity;
            // Only show the dialog while the activity is at least started
            if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                Bundle bundle = new Bundle();
                AnalyticsHolder.get(activity).logEvent("POPUP_PERMISSION_LAUNCH", bundle);

                (activity.permissionDialog = new PermissionDialogFragment()).show(activity.getSupportFragmentManager(), "");
                PermissionDialogFragment dialog = activity.permissionDialog;
                if (dialog != null) {
                    // Dismissing the dialog then runs AppSettingsOpener, which leads to the
                    // app-details settings screen.
                    dialog.onDismissCallback = new AppSettingsOpener(activity);
                }
            }
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        this.activity.setupLoader();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        if (permissionToken != null) {
            // The request continues without any rationale being shown, and a null token is
            // ignored.
            permissionToken.continuePermissionRequest();
        }
    }
}
