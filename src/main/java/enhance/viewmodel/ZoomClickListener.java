/*
 * A click handler shared by two screens through an action code: 0 selects 2x zoom on the enhance
 * screen and logs it, and any other value runs the image picker's back handling.
 */
package enhance.viewmodel;

import analytics.AnalyticsHolder;

import android.os.Bundle;
import android.view.View;

import app.remove.base.BaseActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.ActivityEnhanceImageBinding;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;

import kotlin.Pair;

import androidx.core.os.BundleKt;

public final class ZoomClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * The constructor accepts any BaseActivity, but onClick casts it to the type implied by the
     * action and throws ClassCastException on a mismatch.
     */
    public ZoomClickListener(BaseActivity baseActivity, int action) {
        this.action = action;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EnhanceImageActivity enhanceActivity = (EnhanceImageActivity) this.target;
                Intrinsics.checkNotNullParameter(enhanceActivity, "this$0");
                ActivityEnhanceImageBinding enhanceBinding = enhanceActivity.binding;
                Intrinsics.checkNotNull(enhanceBinding);
                // Disabling 2x and enabling 4x marks 2x as current, the reverse of the 4x handler.
                enhanceBinding.btnZoomX2.setEnabled(false);
                ActivityEnhanceImageBinding enhanceBinding2 = enhanceActivity.binding;
                Intrinsics.checkNotNull(enhanceBinding2);
                enhanceBinding2.btnZoomX4.setEnabled(true);
                enhanceActivity.getViewModel().selectZoomFactor(2, false);
                Bundle imageProcessingParams = new Bundle();
                Pair[] pairs = new Pair[1];
                // Logged as the string 2, the same form the 4x handler uses for its value.
                pairs[0] = new Pair<>("zoom_factor", String.valueOf(2));
                imageProcessingParams.putAll(BundleKt.bundleOf(pairs));
                // The analytics instance is created lazily with double-checked locking: the outer
                // check skips the lock once the instance exists, and the inner check under
                // AnalyticsHolder.lock stops two threads from each creating one.
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getName();
                            // Built from the default FirebaseApp's application context, so
                            // FirebaseApp must be initialised before the first tap or getInstance
                            // throws.
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("EDITOR_ENHANCE_CLICK_ZOOM", imageProcessingParams);
                return;
            default:
                ImagePickerActivity pickerActivity = (ImagePickerActivity) this.target;
                Intrinsics.checkNotNullParameter(pickerActivity, "this$0");
                // Any action other than 0 casts the target to ImagePickerActivity and only runs
                // its back handling.
                pickerActivity.onBackPressed();
                return;
        }
    }
}
