/*
 * Logs an analytics event for a tap on the People tab, with the session id taken from the
 * activity; nothing else on screen changes and invoke returns Unit.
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
 * Handles "People" tab click.
 */
public final class PeopleTabClickAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public PeopleTabClickAction(EditPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        String sessionId = activity.getSessionId();
        Bundle bundle = new Bundle();
        // A missing session id is sent as an empty string rather than being left out of the
        // bundle.
        bundle.putString("session_id", sessionId != null ? sessionId : "");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_CLICK_TAB_PEOPLE", bundle);
        return Unit.INSTANCE;
    }
}
