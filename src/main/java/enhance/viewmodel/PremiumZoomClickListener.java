/*
 * Handles the 4x zoom button. Users without premium are sent to the premium plan screen; premium
 * users get 4x selected, with the button states and an analytics event updated.
 */
package enhance.viewmodel;

import analytics.AnalyticsHolder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.AppContext;

import databinding.ActivityEnhanceImageBinding;

import kotlin.jvm.internal.Intrinsics;

import subscription.PremiumStatus;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import kotlin.Pair;

import androidx.core.os.BundleKt;

public final class PremiumZoomClickListener implements View.OnClickListener {
    public final EnhanceImageActivity activity;

    public PremiumZoomClickListener(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public final void onClick(View view) {
        EnhanceImageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Without premium nothing else changes; the plan screen is started through the activity's
        // result launcher with a source extra of select_enhance_quality.
        if (!PremiumStatus.isPremium()) {
            ActivityResultLauncher<Intent> activityResultLauncher = activity.premiumLauncher;
            Intent intent = new Intent(activity, (Class<?>) PremiumPlanActivity.class);
            intent.putExtra("source", "select_enhance_quality");
            activityResultLauncher.launch(intent, null);
            return;
        }
        ActivityEnhanceImageBinding enhanceBinding = activity.binding;
        Intrinsics.checkNotNull(enhanceBinding);
        // The chosen button is disabled and the other is enabled, which marks 4x as current;
        // ZoomClickListener does the reverse for 2x.
        enhanceBinding.btnZoomX4.setEnabled(false);
        ActivityEnhanceImageBinding enhanceBinding2 = activity.binding;
        Intrinsics.checkNotNull(enhanceBinding2);
        enhanceBinding2.btnZoomX2.setEnabled(true);
        activity.getViewModel().selectZoomFactor(4, false);
        Bundle imageProcessingParams = new Bundle();
        Pair[] pairs = new Pair[1];
        // The factor is logged as the string 4, not as an int.
        pairs[0] = new Pair<>("zoom_factor", String.valueOf(4));
        imageProcessingParams.putAll(BundleKt.bundleOf(pairs));
        AnalyticsHolder.get(AppContext.INSTANCE.getAppContext()).logEvent("EDITOR_ENHANCE_CLICK_ZOOM", imageProcessingParams);
    }
}
