/*
 * Dispatches clicks for four screens by the kind number, casting the stored target to the type
 * each path needs. Kind 0 sets two stars in the rating dialog, kind 1 handles the editor revert
 * button, and kind 2 opens the premium plan screen from home. Any other kind logs a share event
 * and shows the share dialog from settings. The analytics paths share one lazily created
 * FirebaseAnalytics instance guarded by AnalyticsHolder.lock.
 */
package app.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;
import dialogs.DialogHelper;
import editor.RevertCancelClickAction;
import editor.RevertConfirmClickAction;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;
import com.google.firebase.FirebaseApp;

public final class RatingClickListener implements View.OnClickListener
{
    // Selects which click action this listener performs.
    public final int kind;
    public final Object target;

    public RatingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RatingDialogFragment this$0 = (RatingDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // This is the fixed value for the second star button, and updateStars also stores
                // it in the dialog's rating field and redraws all five stars.
                this$0.updateStars(2);
                break;
            }
            case 1: {
                EditPhotoActivity this$0 = (EditPhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String sessionId = this$0.getSessionId();
                Bundle bundle = new Bundle();
                String empty = "";
                // A null session id is replaced, so the event always carries the session_id key.
                bundle.putString("session_id", sessionId == null ? "" : sessionId);
                // The instance is created under the lock only while still null, so clicks that
                // arrive at the same moment build a single instance.
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("EDITOR_CLICK_REVERT", bundle);
                // The revert click is always logged. The launch event and the confirmation dialog
                // follow only when the view model reports history, so with no history the click
                // changes nothing on screen.
                if (this$0.getViewModel().hasHistory()) {
                    String popupSessionId = this$0.getSessionId();
                    Bundle popupBundle = new Bundle();
                    popupBundle.putString("session_id", popupSessionId != null ? popupSessionId : empty);
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                            }
                        }
                    }
                    FirebaseAnalytics popupAnalytics = AnalyticsHolder.instance;
                    Intrinsics.checkNotNull(popupAnalytics);
                    popupAnalytics.logEvent("POPUP_REVERT_LAUNCH", popupBundle);
                    String title = this$0.getString(R.string.popup_revert_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.popup_revert_title)");
                    String body = this$0.getString(R.string.popup_revert_body);
                    Intrinsics.checkNotNullExpressionValue(body, "getString(R.string.popup_revert_body)");
                    String button = this$0.getString(R.string.popup_revert_button);
                    Intrinsics.checkNotNullExpressionValue(button, "getString(R.string.popup_revert_button)");
                    // This click performs no revert itself. What happens on confirm or cancel
                    // depends on the two actions passed in, each built around the activity.
                    DialogHelper.showDialog(this$0, title, body, null, button, new RevertConfirmClickAction(this$0), new RevertCancelClickAction(this$0), 4, null);
                }
                break;
            }
            case 2: {
                // The target is held as an Activity because only startActivity is needed, and the
                // source extra marks the home pro icon as the origin.
                Activity this$0 = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent(this$0, PremiumPlanActivity.class);
                intent.putExtra("source", "home_pro_icon");
                this$0.startActivity(intent);
                break;
            }
            default: {
                // Typed as FragmentActivity because showing the share dialog needs its support
                // fragment manager.
                androidx.fragment.app.FragmentActivity this$0 = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Bundle bundle = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("SETTING_CLICK_SHARE", bundle);
                // The share event is logged before the dialog is shown, and the tag lets the
                // fragment manager find this dialog later.
                new ShareDialogFragment().show(this$0.getSupportFragmentManager(), "ShareDialogFragment");
                break;
            }
        }
    }
}
