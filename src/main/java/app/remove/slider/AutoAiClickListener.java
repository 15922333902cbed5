/*
 * Routes a single click to one of three actions chosen by the kind given at construction, casting
 * the stored target to the type that action expects. Kind 0 switches an edit tools view into auto
 * AI mode, kind 1 closes a quality selection dialog, and every other kind hides the select-model
 * tutorial and logs a spotlight analytics event.
 */
package app.remove.slider;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;
import app.popup.QualitySelectDialog;
import analytics.AnalyticsHolder;

import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class AutoAiClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and the target must match it: kind 0 with a dialog target
     * throws ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    public AutoAiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditToolsView editToolsView = (EditToolsView) this.target;
                // INVISIBLE, not GONE, so the default button keeps its layout space
                // while the auto AI button shows.
                editToolsView.getBinding().vSlider.setVisibility(View.INVISIBLE);
                editToolsView.getBinding().vDetectedObjects.setVisibility(View.VISIBLE);
                editToolsView.mode = EditToolsView.EditMode.AUTO_AI;
                editToolsView.selectAutoAi();
                return;
            case 1:
                QualitySelectDialog qualitySelectDialog = (QualitySelectDialog) this.target;
                qualitySelectDialog.dismiss();
                return;
            default:
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                enhanceImageActivity.hideSelectModelTutorial();
                Bundle bundle = new Bundle();
                // Double-checked lazy creation of the shared analytics instance: the outer test
                // skips locking once it exists, and the inner one stops two threads from both
                // creating it.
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
                analytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle);
                return;
        }
    }
}
