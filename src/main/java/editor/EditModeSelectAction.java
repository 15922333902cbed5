/*
 * Applies the edit mode chosen in the toolbar to the drawing pad and logs it. Each call logs a
 * brush click event, stores the mode on the pad, sets the drawing view's auto AI flag and redraws
 * it, and turns off one-finger scrolling and fling only for brush mode. AUTO_AI also logs its own
 * event, and it starts an object scan with a loading popup when the view model's scan has not
 * finished.
 */
package editor;

import android.os.Bundle;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import databinding.EditPhotoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

import views.DrawingContainer;

/**
 * Handles the edit mode selection from the toolbar.
 */
public final class EditModeSelectAction extends Lambda implements Function1 {
    public final EditPhotoActivity activity;

    public EditModeSelectAction(EditPhotoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object modeObj) {
        EditToolsView.EditMode mode = (EditToolsView.EditMode) modeObj;
        Intrinsics.checkNotNullParameter(mode, "mode");

        String sessionId = activity.getSessionId();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId != null ? sessionId : "");
        // This event is logged for every mode, not only BRUSH.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_CLICK_BRUSH", bundle);

        EditPhotoBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        IxveLioPadView ixveLioPad = binding.ixveLioPadView;
        ixveLioPad.editMode = mode;
        DrawingContainer drawingContainer = ixveLioPad.binding;
        if (drawingContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapDrawingView drawingView = (SnapDrawingView) drawingContainer.drawingView;
        // The flag is true only for AUTO_AI, and any other mode resets it to false; invalidate
        // then redraws the view with the new flag.
        drawingView.autoAiEnabled = mode == EditToolsView.EditMode.AUTO_AI;

        drawingView.invalidate();

        boolean brushMode = mode == EditToolsView.EditMode.BRUSH;
        // For BRUSH both one-finger scrolling and fling are disabled; every other mode, such as
        // AUTO_AI, enables them again.
        ixveLioPad.setOneFingerScrollEnabled(!brushMode);
        ixveLioPad.setFlingEnabled(!brushMode);

        if (mode == EditToolsView.EditMode.AUTO_AI) {
            String sessionId2 = activity.getSessionId();
            Bundle bundle2 = new Bundle();
            bundle2.putString("session_id", sessionId2 != null ? sessionId2 : "");
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_CLICK_AUTO_AI", bundle2);

            // aiScanDone guards the scan, so picking AUTO_AI again after a finished scan shows no
            // loading popup and starts no new scan.
            if (!activity.getViewModel().aiScanDone) {
                String loadingMessage = activity.getString(R.string.popup_loading_scan_objects);
                Intrinsics.checkNotNullExpressionValue(loadingMessage, "getString(R.string.popup_loading_scan_objects)");
                activity.showLoading(loadingMessage);
                activity.getViewModel().startAIScan();
            }
        }

        return Unit.INSTANCE;
    }
}
