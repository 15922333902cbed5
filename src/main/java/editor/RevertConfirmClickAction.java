package editor;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Handles revert confirmation: logs the event and reverts the image in the background.
 */
public final class RevertConfirmClickAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public RevertConfirmClickAction(EditPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        String sessionId = activity.getSessionId();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId != null ? sessionId : "");
        // The event is logged before the revert starts, so it is recorded even if the revert later
        // fails.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_REVERT_CLICK_REVERT", bundle);

        EditPhotoViewModel viewModel = activity.getViewModel();
        // Runs on the IO dispatcher in the view model scope, so the work is cancelled when the
        // view model is cleared.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                Dispatchers.getIO(), CoroutineStart.DEFAULT, new RevertImageRequest(viewModel, null)
        );
        return Unit.INSTANCE;
    }
}
