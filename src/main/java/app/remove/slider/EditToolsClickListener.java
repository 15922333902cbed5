/*
 * Runs one of three click actions chosen by kind. Kind 0 sets an edit tools view to mode index 1
 * and reports eraser mode off. Kind 1 logs the select-model tutorial button tap and hides the
 * tutorial. Any other kind sends the premium plan screen back as if the back key were pressed.
 */
package app.remove.slider;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import analytics.AnalyticsHolder;

import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class EditToolsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EditToolsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditToolsView editToolsView = (EditToolsView) this.target;
                editToolsView.currentModeIndex = 1;
                // Index 1 is also what the brush toggle sets. The listener receives false here,
                // against true from DialogClickListener's index 2 path.
                editToolsView.updateModeButtons();
                Function1<? super Boolean, Unit> onEraserModeChanged = editToolsView.onEraserModeChanged;
                if (onEraserModeChanged != null) {
                    onEraserModeChanged.invoke(Boolean.FALSE);
                    return;
                }
                return;
            case 1:
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                Bundle bundle = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getName();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.instance;
                // Logged before the tutorial is hidden, matching the dismiss path in
                // DialogClickListener.
                analytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_BUTTON", bundle);
                enhanceImageActivity.hideSelectModelTutorial();
                return;
            default:
                PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) this.target;
                // onBackPressed runs the activity's normal back handling, which by default
                // finishes it.
                premiumPlanActivity.onBackPressed();
                return;
        }
    }
}
