/*
 * Routes a click by index. Index 0 gives the rating dialog five stars. Index 1 forwards to the
 * editor's onActionClick. Index 2 logs the home enhance button and calls requestStoragePermission
 * with 2. Any other value logs the settings FAQ event, then opens the FAQ address from string
 * resources through a VIEW intent.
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
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class EnhanceFaqClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match what index selects, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;
    public final int index;

    public EnhanceFaqClickListener(Object target, int index) {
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
                Intrinsics.checkNotNullParameter((EditPhotoActivity)target, "this$0");
                ((EditPhotoActivity)target).onActionClick();
                break;
            case 2:
                Intrinsics.checkNotNullParameter((HomeActivity)target, "this$0");
                Bundle bundle = new Bundle();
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
                analytics.logEvent("HOMEPAGE_CLICK_BUTTON_ENHANCE", bundle);
                ((HomeActivity)target).requestStoragePermission(2);
                break;
            default:
                Intrinsics.checkNotNullParameter((SettingActivity)target, "this$0");
                Bundle bundle2 = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics faqAnalytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(faqAnalytics);
                faqAnalytics.logEvent("SETTING_CLICK_FAQ", bundle2);
                // The address comes from a string resource, so it can be changed without touching
                // this code.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(((SettingActivity)target).getString(R.string.faq_url)));
                // A failure to start the activity is swallowed, for example when no app handles
                // the link. The click then only logs the event and does not crash the settings
                // screen.
                try {
                    ((SettingActivity)target).startActivity(intent);
                } catch (Exception e) {
                }
                break;
        }
    }
}
