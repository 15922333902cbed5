/*
 * Handles clicks for three unrelated screens, picking the action from the kind number given at
 * construction and casting the stored target to the type that action needs. Kind 0 closes the
 * save-finished popup and runs its share callback. Kind 1 logs a tutorial-dismiss analytics event
 * and closes the editor tutorial. Every other kind opens the premium plan screen from settings.
 * The analytics path creates the shared FirebaseAnalytics instance on first use and reuses it
 * after that.
 */
package app.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;
import com.google.firebase.FirebaseApp;

public final class PromptActionClickListener implements View.OnClickListener
{
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * Must be an instance of the type that the chosen kind casts to. A mismatch throws
     * ClassCastException and a null fails the not-null check, both at click time rather than at
     * construction.
     */
    public final Object target;

    public PromptActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SaveFinishDialog this$0 = (SaveFinishDialog) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Dismisses before invoking the callback, in the same order as the new-image path;
                // a null callback only closes the popup.
                this$0.dismiss();
                Function0<Unit> callback = this$0.onShareCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            case 1: {
                EditPhotoActivity this$0 = (EditPhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Bundle bundle = new Bundle();
                // The outer test skips the lock once the shared instance exists, and the inner
                // test stops a thread that waited on the lock from creating a second instance.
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
                analytics.logEvent("TUTORIAL_VIEW_AUTO_AI_CLICK_DISMISS", bundle);
                this$0.closeTutorial();
                break;
            }
            default: {
                Activity this$0 = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Any kind other than 0 and 1 lands here, and the source extra tells the premium
                // screen that the settings banner opened it.
                Intent intent = new Intent(this$0, PremiumPlanActivity.class);
                intent.putExtra("source", "setting_premium_banner");
                this$0.startActivity(intent);
                break;
            }
        }
    }
}
