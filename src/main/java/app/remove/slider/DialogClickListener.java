/*
 * Holds four click actions chosen by the kind passed with the target. Kind 0 puts an edit tools
 * view into mode index 2 and reports eraser mode on. Kind 1 cancels an announcement dialog, and
 * kind 2 logs the select-model tutorial dismissal and hides it. Any other kind logs a
 * premium-screen terms tap and opens the terms link in a viewer app.
 */
package app.remove.slider;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;
import kotlin.Unit;
import app.popup.AnnouncementDialogFragment;
import kotlin.jvm.functions.Function1;
import analytics.AnalyticsHolder;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditToolsView editToolsView = (EditToolsView) this.target;
                // Index 2 is set only here, while EditToolsClickListener and the brush toggle set
                // index 1. This path reports true to the eraser listener, where
                // EditToolsClickListener reports false.
                editToolsView.currentModeIndex = 2;
                editToolsView.updateModeButtons();
                Function1<? super Boolean, Unit> onEraserModeChanged = editToolsView.onEraserModeChanged;
                if (onEraserModeChanged != null) {
                    onEraserModeChanged.invoke(Boolean.TRUE);
                    return;
                }
                return;
            case 1:
                AnnouncementDialogFragment announcementDialogFragment = (AnnouncementDialogFragment) this.target;
                // getDialog returns null when the fragment has no dialog, for example before it is
                // created or after it is torn down, and the tap is then ignored. cancel also fires
                // any cancel listener before dismissing.
                Dialog dialog = announcementDialogFragment.getDialog();
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
            case 2:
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
                // Logged before the tutorial is hidden, the reverse of the order in
                // AutoAiClickListener's tutorial branch.
                analytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_DISMISS", bundle);
                enhanceImageActivity.hideSelectModelTutorial();
                return;
            default:
                PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) this.target;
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
                // The tap is logged before the link is opened, so it is counted even when no app
                // can open it.
                analytics2.logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle2);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(premiumPlanActivity.getString(R.string.terms_and_policy_url)));
                // Starting the viewer can fail, for instance with ActivityNotFoundException when
                // no app handles ACTION_VIEW for the link. Any exception is caught, and the tap
                // then has no visible effect.
                try {
                    premiumPlanActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
