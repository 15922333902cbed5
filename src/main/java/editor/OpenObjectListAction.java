/*
 * Shows the detected objects panel again after logging an open-list analytics event with the
 * current session id, or with an empty string when there is none.
 */
package editor;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import databinding.EditPhotoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Opens the detected objects panel.
 */
public final class OpenObjectListAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public OpenObjectListAction(EditPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        String sessionId = activity.getSessionId();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId != null ? sessionId : "");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_OPEN_LIST_OBJECTS", bundle);

        EditPhotoBinding binding = activity.binding;
        // The event is sent before this check, so it is logged even when an unset binding then
        // throws an uninitialized property exception.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This undoes the INVISIBLE set by CloseObjectListAction.
        binding.detectedObjectsView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
