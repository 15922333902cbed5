/*
 * Routes a click by index. Index 0 gives the rating dialog five stars, the same as the five-star
 * listener. Index 1 opens the settings screen from home. Any other value logs the terms-of-service
 * event, then opens the terms address from string resources through a VIEW intent, ignoring any
 * failure to start it.
 */
package app.popup;

import com.google.firebase.FirebaseApp;
import analytics.AnalyticsHolder;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class ProIconTosClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match what index selects, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;
    public final int index;

    public ProIconTosClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter((RatingDialogFragment)target, "this$0");
                ((RatingDialogFragment)target).updateStars(5);
                break;
            case 1:
                Intrinsics.checkNotNullParameter((HomeActivity)target, "this$0");
                // No flags are set, so settings opens on top of home and back returns to home.
                Intent settingsIntent = new Intent((HomeActivity) target, SettingActivity.class);
                ((HomeActivity) target).startActivity(settingsIntent);
                break;
            default:
                Intrinsics.checkNotNullParameter((SettingActivity)target, "this$0");
                Bundle bundle2 = new Bundle();
                // Creates the shared FirebaseAnalytics on first use. The second null check inside
                // the lock keeps a waiting thread from replacing an instance that was just set.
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
                analytics.logEvent("SETTING_CLICK_TOS", bundle2);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(((SettingActivity)target).getString(R.string.terms_of_service_url)));
                // Any exception from starting the viewer is swallowed. The event is already logged
                // by then.
                try {
                    ((SettingActivity) target).startActivity(intent);
                } catch (Exception e) {
                }
                break;
        }
    }
}
