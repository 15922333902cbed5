/*
 * Picks a click action by kind. Kind 0 forwards a close tap from a detected-objects view to its
 * close listener. Kind 1 records the pro tier in an enhance selection dialog, runs its pro
 * callback and closes it. Any other kind logs the before-after tutorial button and moves the
 * activity on to its next tutorial step.
 */
package app.remove.slider;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.os.BundleKt;

import com.google.firebase.FirebaseApp;
import kotlin.Pair;
import kotlin.Unit;
import app.popup.EnhanceSelectionDialog;
import kotlin.jvm.functions.Function0;
import analytics.AnalyticsHolder;

import ixvelio.app.remove.customview.DetectedObjectsView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class EnhanceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EnhanceClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DetectedObjectsView detectedObjectsView = (DetectedObjectsView) this.target;
                Function0<Unit> closeListener = detectedObjectsView.closeListener;
                // With no close listener set, the tap does nothing.
                if (closeListener != null) {
                    closeListener.invoke();
                    return;
                }
                return;
            case 1:
                EnhanceSelectionDialog enhanceSelectionDialog = (EnhanceSelectionDialog) this.target;
                Bundle bundle = new Bundle();
                // bundleOf builds a one-entry bundle that putAll copies in, leaving tier set to
                // pro. OtherObjectTypeClickListener logs the same event name with tier standard,
                // so this value is what tells the two choices apart.
                bundle.putAll(BundleKt.bundleOf(new Pair<>("tier", "pro")));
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
                analytics.logEvent("POPUP_ENHANCE_SELECT_TIER_TAP", bundle);
                // The pro callback runs after logging and before dismiss is called. Without a
                // callback the dialog still closes.
                Function0<Unit> onProSelected = enhanceSelectionDialog.onProSelected;
                if (onProSelected != null) {
                    onProSelected.invoke();
                }
                enhanceSelectionDialog.dismiss();
                return;
            default:
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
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
                analytics2.logEvent("TUTORIAL_VIEW_BEFORE_AFTER_CLICK_BUTTON", bundle2);
                // Logged first. The activity then advances to its next tutorial, where the dismiss
                // paths only hide a tutorial.
                enhanceImageActivity.showNextTutorial();
                return;
        }
    }
}
