/*
 * Routes a view click to one of four actions chosen by actionId, casting target to the type that
 * action needs. Id 0 runs a no-argument callback. Id 1 logs a cancel event and dismisses a
 * PermissionDialogFragment. Id 2 opens the add-photo popup on HomeActivity and logs it. Any other
 * id logs a restore-purchase event and asks the PremiumPlanActivity view model to check the
 * subscription. The analytics branches share one FirebaseAnalytics object in AnalyticsHolder,
 * created on first use. SnackMessageView uses id 0 for its close button.
 */
package app.remove.slider;

import com.google.firebase.FirebaseApp;
import analytics.AnalyticsHolder;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;


import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.popup.PermissionDialogFragment;
import app.premium.plan.PremiumPlanViewModel;
import app.premium.plan.PurchasedQueryLoader;

import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, it decides both which branch runs and what type target must be, so a
     * mismatched pair fails with ClassCastException on click.
     */
    public final int actionId;
    public final Object target;

    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                Function0 onClose = (Function0) this.target;
                // A null target fails here with an exception before any action runs.
                Intrinsics.checkNotNullParameter(onClose, "$onClose");
                onClose.invoke();
                return;
            }
            case 1: {
                PermissionDialogFragment permissionDialogFragment = (PermissionDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(permissionDialogFragment, "this$0");
                Bundle bundle = new Bundle();
                // Lazily creates the shared analytics instance.
                if (AnalyticsHolder.instance == null) {
                    // The second null test inside the lock stops two threads that both passed the
                    // outer test from each creating an instance.
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(analytics);
                // The event is logged with an empty parameter bundle before the dialog is
                // dismissed.
                analytics.logEvent("POPUP_PERMISSION_CLICK_CANCEL", bundle);
                permissionDialogFragment.dismiss();
                return;
            }
            case 2: {
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.showAddPhotoPopup();
                Bundle bundle = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("HOMEPAGE_CLICK_ADD_PHOTO", bundle);
                return;
            }
            // Every id other than 0, 1 and 2 lands here, so an unknown id is treated as the
            // restore-purchase action.
            default: {
                PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) this.target;
                Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
                Bundle bundle = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", bundle);
                PremiumPlanViewModel viewModel = premiumPlanActivity.getViewModel();
                // Throws NullPointerException if the activity returns no view model, so
                // checkSubscription is never called on null.
                Objects.requireNonNull(viewModel);
                viewModel.checkSubscription();
                return;
            }
        }
    }
}
