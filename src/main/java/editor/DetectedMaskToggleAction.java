/*
 * Reacts to a mask being selected or deselected in the detected objects list. It logs a select or
 * deselect analytics event, marks every matching model in the list view, updates the list adapter,
 * and then asks the activity to refresh its selection. The two-argument function takes the mask id
 * as a String and the selected state as a Boolean; the mask id must also parse as an int for the
 * event payload.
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

import ixvelio.app.remove.customview.DetectedObjectsView;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Handles mask toggle inside the detected objects list.
 */
public final class DetectedMaskToggleAction extends Lambda implements Function2 {
    public final EditPhotoActivity activity;

    public DetectedMaskToggleAction(EditPhotoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object maskIdObj, Object selectedObj) {
        String maskId = (String) maskIdObj;
        boolean selected = ((Boolean) selectedObj).booleanValue();

        Intrinsics.checkNotNullParameter(maskId, "masId");

        if (selected) {
            String sessionId = activity.getSessionId();
            // Integer.parseInt throws NumberFormatException for a non-numeric id such as "a1",
            // before any event is logged or any state is changed.
            int maskIdInt = Integer.parseInt(maskId);
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionId != null ? sessionId : "");
            bundle.putInt("mask_id", maskIdInt);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_OBJECT_SELECT_MASK", bundle);
        } else {
            String sessionId2 = activity.getSessionId();
            int maskIdInt2 = Integer.parseInt(maskId);
            Bundle bundle = new Bundle();
            String sessionIdOrEmpty = sessionId2 != null ? sessionId2 : "";
            bundle.putString("session_id", sessionIdOrEmpty);
            bundle.putInt("mask_id", maskIdInt2);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_OBJECT_DESELECT_MASK", bundle);
        }

        EditPhotoBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        DetectedObjectsView detectedObjectsView = binding.detectedObjectsView;
        detectedObjectsView.getClass();
        // Every model whose mask id equals maskId is updated, so duplicate ids all get the same
        // state; the adapter is told afterwards, so the list and the models agree before
        // refreshSelection runs.
        for (DetectObjectModel model : detectedObjectsView.detectedObjects) {
            if (Intrinsics.areEqual(model.getMaskId(), maskId)) {
                model.setSelected(selected);
            }
        }
        detectedObjectsView.objectAdapter.setObjectSelected(maskId, selected);

        activity.refreshSelection();
        return Unit.INSTANCE;
    }
}
