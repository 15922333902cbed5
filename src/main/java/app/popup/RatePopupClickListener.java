/*
 * Handles two clicks by index. Index 0 logs the rating popup close event and dismisses the
 * RatingDialogFragment itself, where CloseBackClickListener instead runs the exit callback. Any
 * other index treats target as HomeActivity: it calls requestStoragePermission with 2 and then
 * logs the home try-now event. Both paths create the shared FirebaseAnalytics in AnalyticsHolder
 * on first use.
 */
package app.popup;

import com.google.firebase.FirebaseApp;
import analytics.AnalyticsHolder;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class RatePopupClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match what index selects, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;
    public final int index;

    public RatePopupClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter((RatingDialogFragment)target, "this$0");
                Bundle closeBundle = new Bundle();
                // The outer null check skips the lock once the instance exists. The inner check
                // stops a waiting thread from replacing it.
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics closeAnalytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(closeAnalytics);
                closeAnalytics.logEvent("POPUP_RATE_APP_CLICK_CLOSE", closeBundle);
                ((RatingDialogFragment)target).dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter((HomeActivity) target, "this$0");
                ((HomeActivity) target).requestStoragePermission(2);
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
                analytics.logEvent("HOMEPAGE_CLICK_TRY_NOW", bundle);
                break;
        }
    }
}
