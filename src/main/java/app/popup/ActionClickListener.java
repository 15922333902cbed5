/*
 * Dispatches a click to one of two actions, chosen by the integer passed at construction, and
 * casts the stored target to the type that action expects. Kind 0 treats the target as a
 * SaveFinishDialog and runs its dismiss callback if one is set. Any other kind treats it as a
 * SettingActivity: it logs a feedback event through the shared, lazily created analytics instance,
 * then opens an email draft whose subject carries a version string.
 */
package app.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;
import app.util.CommonHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 picks the dialog path and every other value falls to the
     * settings path, so a target of the wrong type fails at the cast.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SaveFinishDialog dialog = (SaveFinishDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getBinding();
                Function0<Unit> callback = dialog.onDismissCallback;
                // The callback is optional; when it is null the click only touches the binding.
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            default: {
                Activity activity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle params = new Bundle();
                // Double-checked creation: the outer test skips the lock once the instance exists,
                // and the inner test stops two threads that both saw null from each creating one.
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
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("SETTING_CLICK_FEEDBACK", params);

                String subject = activity.getString(R.string.rating_email_subject, "2.2.0");
                Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.ratin\u2026BuildConfig.VERSION_NAME)");

                CommonHelpers.sendEmail(activity, "support@mail.example", subject);
                break;
            }
        }

    }
}
