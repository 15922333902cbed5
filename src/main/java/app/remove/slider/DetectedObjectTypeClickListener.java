package app.remove.slider;

import android.view.View;

import kotlin.Unit;
import databinding.EnhanceImageBinding;
import app.popup.ConfirmDialogFragment;
import kotlin.jvm.functions.Function0;
import enhance.viewmodel.EnhanceImageViewModel;

import ixvelio.app.remove.customview.DetectedObjectsView;
import ixvelio.app.remove.network.model.ObjectType;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

/**
 * One listener class serves three targets; kind picks the cast and action, and any value other
 * than 0 or 1 assumes the activity.
 */
public final class DetectedObjectTypeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DetectedObjectTypeClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DetectedObjectsView detectedObjectsView = (DetectedObjectsView) this.target;
                int defaultState = DetectedObjectsView.DEFAULT_STATE;
                // Reselecting the type already chosen does nothing, so the callback fires only on
                // a real change.
                if (detectedObjectsView.selectedType != ObjectType.person) {
                    Function0<Unit> zeroArgAction = detectedObjectsView.peopleSelectListener;
                    if (zeroArgAction != null) {
                        zeroArgAction.invoke();
                    }
                    detectedObjectsView.selectType(ObjectType.person);
                    return;
                }
                return;
            case 1:
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) this.target;
                int dialogState = ConfirmDialogFragment.DEFAULT_STATE;
                // The dialog is closed before the confirm callback runs.
                confirmDialogFragment.dismissDialog(false, false);
                Function0<Unit> zeroArgAction2 = confirmDialogFragment.onConfirm;
                if (zeroArgAction2 != null) {
                    zeroArgAction2.invoke();
                    return;
                }
                return;
            default:
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                int defaultValue = EnhanceImageActivity.DEFAULT_VALUE;
                EnhanceImageBinding binding = enhanceImageActivity.binding;
                // Model 4 is picked when the toggle is enabled, otherwise 2; the meaning of these
                // numbers is not shown here.
                int model = binding.toggleButton.isEnabled() ? 4 : 2;
                EnhanceImageViewModel.selectModel$default(enhanceImageActivity.getViewModel(), model, false, 2);
                return;
        }
    }
}
