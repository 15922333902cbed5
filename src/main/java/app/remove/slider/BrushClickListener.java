/*
 * Handles clicks for three screens, picking the action from the kind passed in with the target.
 * Kind 0 toggles brush mode on an edit tools view and reports the resulting mode to its listener.
 * Kind 1 records a standard-tier choice in a quality dialog before running its callback and
 * closing it. Any other kind clicks the activity's select-model button, logs the tap and closes
 * the tutorial. Analytics go through one lazily created instance shared with the other listeners
 * in this package.
 */
package app.remove.slider;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.os.BundleKt;

import com.google.firebase.FirebaseApp;
import kotlin.Pair;
import kotlin.Unit;
import databinding.ActivityEnhanceImageBinding;
import app.popup.QualitySelectDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import analytics.AnalyticsHolder;

import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class BrushClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BrushClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditToolsView editToolsView = (EditToolsView) this.target;
                EditToolsView.EditMode editMode = editToolsView.mode;
                EditToolsView.EditMode brush = EditToolsView.EditMode.BRUSH;
                // A second tap toggles off: BRUSH becomes NONE. A tap from any other mode, e.g.
                // AUTO_AI, becomes BRUSH with mode index 1 and clears the AI detection state.
                if (editMode == brush) {
                    editToolsView.mode = EditToolsView.EditMode.NONE;
                    editToolsView.deselectBrush();
                } else {
                    editToolsView.mode = brush;
                    editToolsView.currentModeIndex = 1;
                    editToolsView.selectBrush();
                    editToolsView.resetAiDetect();
                }
                // Runs after both branches, so the listener sees NONE after deselecting and BRUSH
                // after selecting.
                Function1<? super EditToolsView.EditMode, Unit> onModeChanged = editToolsView.onModeChanged;
                if (onModeChanged != null) {
                    onModeChanged.invoke(editToolsView.mode);
                    return;
                }
                return;
            case 1:
                QualitySelectDialog qualitySelectDialog = (QualitySelectDialog) this.target;
                String sessionId = qualitySelectDialog.getSessionId();
                Bundle bundle = new Bundle();
                // A missing session id is logged as an empty string, so the event always carries a
                // session_id value.
                if (sessionId == null) {
                    sessionId = "";
                }
                bundle.putString("session_id", sessionId);
                bundle.putAll(BundleKt.bundleOf(new Pair<>("tier", "standard")));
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
                analytics.logEvent("POPUP_SELECT_TIER_TAP", bundle);
                // The tap is logged before the callback runs, and the dialog is dismissed only
                // after the callback returns.
                Function0<Unit> onStandardTierSelected = qualitySelectDialog.onStandardTierSelected;
                if (onStandardTierSelected != null) {
                    onStandardTierSelected.invoke();
                }
                qualitySelectDialog.dismiss();
                return;
            default:
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                ActivityEnhanceImageBinding binding = enhanceImageActivity.binding;
                // performClick runs whatever click handler the button has, as if the user tapped
                // it. The event name matches the one AutoAiClickListener logs when it closes the
                // tutorial without clicking.
                binding.selectModelButton.performClick();
                Bundle bundle2 = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getName();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics2 = AnalyticsHolder.instance;
                analytics2.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle2);
                enhanceImageActivity.hideSelectModelTutorial();
                return;
        }
    }
}
