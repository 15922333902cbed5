/*
 * Handles two unrelated clicks, chosen by index. Index 0 treats target as a RatingDialogFragment:
 * it logs the rating popup close event and runs the dialog's exit callback. Any other index treats
 * target as an EditPhotoActivity: it logs the editor back event with the session id, then calls
 * onBackPressed. Both paths create the shared FirebaseAnalytics in AnalyticsHolder on first use,
 * and they log before the screen reacts.
 */
package app.popup;

import com.google.firebase.FirebaseApp;
import analytics.AnalyticsHolder;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class CloseBackClickListener implements View.OnClickListener {
    /**
     * The screen or dialog that the click acts on. Its runtime type must match what index selects,
     * or the cast in onClick throws ClassCastException.
     */
    public final Object target;
    public final int index;

    public CloseBackClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // Throws before anything is logged if target is null.
                Intrinsics.checkNotNullParameter((RatingDialogFragment)target, "this$0");
                Bundle bundle = new Bundle();
                // The check outside the lock avoids locking on every click. The repeat check
                // inside the lock stops a thread that waited on the lock from replacing an
                // instance another thread has just set.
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
                closeAnalytics.logEvent("POPUP_RATE_APP_CLICK_CLOSE", bundle);
                // The callback is optional. When it is unset, the close is only logged and this
                // listener does nothing else.
                Function0<Unit> callback = ((RatingDialogFragment)target).exitCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter((EditPhotoActivity)target, "this$0");
                String sessionId = ((EditPhotoActivity)target).getSessionId();
                Bundle bundleOf = new Bundle();
                // A missing session id is sent as an empty string, so the session_id key is always
                // present in the event.
                if (sessionId == null) {
                    sessionId = "";
                }
                bundleOf.putString("session_id", sessionId);
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics backAnalytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(backAnalytics);
                backAnalytics.logEvent("EDITOR_CLICK_BACK", bundleOf);
                ((EditPhotoActivity) target).onBackPressed();
                break;
        }
    }
}
