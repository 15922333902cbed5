/*
 * Logs an analytics event for a tap on the Other tab, tagged with the current session id; invoke
 * changes no screen state and returns Unit.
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
 * Handles "Other" tab click.
 */
public final class OtherTabClickAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public OtherTabClickAction(EditPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        String sessionId = activity.getSessionId();
        Bundle bundle = new Bundle();
        // A null session id becomes an empty string, so the event always carries the session key.
        bundle.putString("session_id", sessionId != null ? sessionId : "");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_CLICK_TAB_OTHER", bundle);
        return Unit.INSTANCE;
    }
}
