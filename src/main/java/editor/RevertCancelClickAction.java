/*
 * Logs the cancel choice of the revert popup as an analytics event carrying the session id; it
 * changes no editor state, so the image is left as it was.
 */
package editor;

import android.os.Bundle;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Handles revert cancel.
 */
public final class RevertCancelClickAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public RevertCancelClickAction(EditPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        String sessionId = activity.getSessionId();
        Bundle bundle = new Bundle();
        // A null session id is replaced with an empty string before logging.
        bundle.putString("session_id", sessionId != null ? sessionId : "");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_REVERT_CLICK_CANCEL", bundle);
        return Unit.INSTANCE;
    }
}
