/*
 * Click handler for the enhance item of a popup menu. It asks the activity for storage permission
 * with code 2, logs a parameterless analytics event, and closes the popup. The analytics instance
 * lives in AnalyticsHolder and is created on the first click from either menu listener.
 */
package app.home;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import analytics.AnalyticsHolder;

import com.google.firebase.FirebaseApp;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class EnhanceMenuClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final PopupWindow popupWindow;

    public EnhanceMenuClickListener(HomeActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        PopupWindow popupWindow = this.popupWindow;
        // Both checks throw NullPointerException if a constructor argument was null, before any
        // side effect happens.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // Code 2 here, against code 1 in the remove-object listener, is what tells the two menu
        // choices apart.
        activity.requestStoragePermission(2);
        Bundle params = new Bundle();
        // Lazily create the shared analytics instance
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
        analytics.logEvent("POPUP_SERVICE_SELECTOR_CLICK_ENHANCE", params);
        // The popup is closed only after the event is logged.
        popupWindow.dismiss();
    }
}
