/*
 * Hides the detected objects panel of the edit photo screen after logging an analytics event
 * tagged with the current session id. It is a zero-argument Kotlin function object holding the
 * activity, so the activity can pass it as a callback; invoke logs first, then changes visibility.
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
 * Closes the detected objects panel.
 */
public final class CloseObjectListAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public CloseObjectListAction(EditPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        String sessionId = activity.getSessionId();
        Bundle bundle = new Bundle();
        // A null session id is logged as an empty string, so the bundle key is always present.
        bundle.putString("session_id", sessionId != null ? sessionId : "");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_CLOSE_LIST_OBJECTS", bundle);

        EditPhotoBinding binding = activity.binding;
        // An unset binding throws here, after the event has already been logged.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // INVISIBLE, not GONE: the panel keeps its layout space.
        binding.detectedObjectsView.setVisibility(View.INVISIBLE);
        return Unit.INSTANCE;
    }
}
