/*
 * Handles a mask checkbox change. It logs a select or deselect checkbox event with the session id
 * and numeric mask id, flips that mask id in the drawing view's selected set, redraws the view and
 * asks the activity to refresh its selection. The mask id arrives as a String and the state as a
 * Boolean; both the activity binding and the pad's own binding must be initialized, or the call
 * throws.
 */
package editor;

import android.os.Bundle;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import databinding.EditPhotoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

import views.DrawingContainer;

/**
 * Handles mask checkbox selection changes.
 */
public final class MaskCheckboxToggleAction extends Lambda implements Function2 {
    public final EditPhotoActivity activity;

    public MaskCheckboxToggleAction(EditPhotoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object maskIdObj, Object selectedObj) {
        String maskId = (String) maskIdObj;
        boolean selected = ((Boolean) selectedObj).booleanValue();

        Intrinsics.checkNotNullParameter(maskId, "maskId");

        if (selected) {
            String sessionId = activity.getSessionId();
            // Integer.parseInt throws NumberFormatException when the mask id is not a decimal
            // number, so nothing below runs.
            int maskIdInt = Integer.parseInt(maskId);
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionId != null ? sessionId : "");
            bundle.putInt("mask_id", maskIdInt);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_OBJECT_SELECT_CHECKBOX", bundle);
        } else {
            String sessionId2 = activity.getSessionId();
            int maskIdInt2 = Integer.parseInt(maskId);
            Bundle bundle = new Bundle();
            String sessionIdOrEmpty = sessionId2 != null ? sessionId2 : "";
            bundle.putString("session_id", sessionIdOrEmpty);
            bundle.putInt("mask_id", maskIdInt2);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_OBJECT_DESELECT_CHECKBOX", bundle);
        }

        EditPhotoBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        IxveLioPadView ixveLioPad = binding.ixveLioPadView;
        ixveLioPad.getClass();
        DrawingContainer drawingContainer = ixveLioPad.binding;
        if (drawingContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapDrawingView drawingView = (SnapDrawingView) drawingContainer.drawingView;
        // The set's current contents decide membership: a present id is removed and an absent one
        // is added; the selected flag only picks the analytics event.
        if (drawingView.selectedMaskIds.contains(maskId)) {
            drawingView.selectedMaskIds.remove(maskId);
        } else {
            drawingView.selectedMaskIds.add(maskId);
        }
        drawingView.invalidate();

        activity.refreshSelection();
        return Unit.INSTANCE;
    }
}
