/*
 * Chooses a click action from the kind given with its target. Kind 0 switches a detected-objects
 * view to the other object type. Kind 1 records the standard tier in an enhance selection dialog,
 * runs its free-tier callback and closes it. Any other kind calls the activity's
 * hideSelectModelTutorial and logs a before-after tutorial dismissal event.
 * DetectedObjectTypeClickListener and EnhanceClickListener handle the person type and the pro tier
 * the same way.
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
import ixvelio.app.remove.network.model.ObjectType;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class OtherObjectTypeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OtherObjectTypeClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DetectedObjectsView detectedObjectsView = (DetectedObjectsView) this.target;
                // Repeated taps on the current type are ignored. Otherwise the listener is told
                // first and the view then switches, as in the person case.
                if (detectedObjectsView.objectType != ObjectType.other) {
                    Function0<Unit> otherSelectListener = detectedObjectsView.otherSelectListener;
                    if (otherSelectListener != null) {
                        otherSelectListener.invoke();
                    }
                    detectedObjectsView.selectType(ObjectType.other);
                    return;
                }
                return;
            case 1:
                EnhanceSelectionDialog enhanceSelectionDialog = (EnhanceSelectionDialog) this.target;
                Bundle bundle = new Bundle();
                // This is the same event as EnhanceClickListener's pro branch; only the tier value
                // standard distinguishes this choice.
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
                analytics.logEvent("POPUP_ENHANCE_SELECT_TIER_TAP", bundle);
                // Runs before dismiss is called. With no callback set, the dialog still closes.
                Function0<Unit> onFreeSelected = enhanceSelectionDialog.onFreeSelected;
                if (onFreeSelected != null) {
                    onFreeSelected.invoke();
                }
                enhanceSelectionDialog.dismiss();
                return;
            default:
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                // Here the tutorial is hidden before the event is logged. The before-after button
                // path in EnhanceClickListener logs first and then shows the next tutorial.
                enhanceImageActivity.hideSelectModelTutorial();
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
                analytics2.logEvent("TUTORIAL_VIEW_BEFORE_AFTER_CLICK_DISMISS", bundle2);
                return;
        }
    }
}
