/*
 * Handles dismiss-style clicks for three targets, chosen by the kind passed at construction. Kind
 * 0 opens the system share chooser with a text message from a ShareDialogFragment, runs its
 * optional callback, records in preferences that sharing was submitted and dismisses the dialog.
 * Kind 1 hides the brush tutorial in EditPhotoActivity and logs the dismissal. Any other kind
 * hides the HomeActivity banner, logs the dismissal and asks its view model to check for the next
 * content.
 */
package app.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class TutorialDismissListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TutorialDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ShareDialogFragment dialog = (ShareDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Builds a plain-text ACTION_SEND intent; wrapping it in createChooser makes the
                // system show its app picker instead of using a default handler.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", dialog.getString(R.string.popup_sharing_message));
                intent.setType("text/plain");
                dialog.startActivity(Intent.createChooser(intent, null));
                // The callback and the preference write run as soon as the chooser is started,
                // whether or not the user finishes a share.
                Function0<Unit> callback = dialog.onDismissAction;
                if (callback != null) {
                    callback.invoke();
                }

                Context context = IxveLioApplication.instance;
                // If the application instance is unset, Kotlin's uninitialized-property exception
                // is thrown, and the throw null is unreachable.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_sharing", true).apply();
                // Dismissal comes last, after getString and startActivity, which both need the
                // fragment to still be attached.
                dialog.dismiss();
                break;
            }
            case 1: {
                EditPhotoActivity activity = (EditPhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The tutorial is hidden before analytics runs, so a failure while creating the
                // analytics instance does not leave it on screen.
                activity.hideBrushTutorial();
                Bundle params = new Bundle();
                // Double-checked creation: the outer test avoids locking once the instance exists,
                // and the inner test keeps two threads from both creating it.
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
                analytics.logEvent("TUTORIAL_VIEW_BRUSH_CLICK_DISMISS", params);
                break;
            }
            default: {
                HomeActivity activity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideBanner();
                Bundle params = new Bundle();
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
                analytics.logEvent("TUTORIAL_VIEW_ADD_PHOTO_CLICK_DISMISS", params);
                // Runs last, after the banner is hidden and the event is logged.
                activity.getViewModel().checkAndShowNextContent();
                break;
            }
        }

    }
}
