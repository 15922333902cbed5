/*
 * Dispatches a click by kind. Kind 0 switches a detected-objects view to the person type, and kind
 * 1 closes a confirmation dialog and runs its confirm callback. Any other kind picks an
 * enhancement model on the activity's view model from the state of its toggle button.
 */
package app.remove.slider;

import android.view.View;

import kotlin.Unit;
import databinding.ActivityEnhanceImageBinding;
import app.popup.ConfirmDialogFragment;
import kotlin.jvm.functions.Function0;
import enhance.viewmodel.EnhanceImageViewModel;

import ixvelio.app.remove.customview.DetectedObjectsView;
import ixvelio.app.remove.network.model.ObjectType;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class DetectedObjectTypeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DetectedObjectTypeClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DetectedObjectsView detectedObjectsView = (DetectedObjectsView) this.target;
                // Tapping the type already shown does nothing. The listener fires only on an
                // actual change, and before the view switches type.
                if (detectedObjectsView.objectType != ObjectType.person) {
                    Function0<Unit> peopleSelectListener = detectedObjectsView.peopleSelectListener;
                    if (peopleSelectListener != null) {
                        peopleSelectListener.invoke();
                    }
                    detectedObjectsView.selectType(ObjectType.person);
                    return;
                }
                return;
            case 1:
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) this.target;
                // Dismissal comes first, so the callback runs with the dialog already closing.
                confirmDialogFragment.dismiss();
                Function0<Unit> onConfirm = confirmDialogFragment.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                    return;
                }
                return;
            default:
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                ActivityEnhanceImageBinding binding = enhanceImageActivity.binding;
                // The toggle's enabled state picks the model: enabled gives 4 and disabled gives
                // 2, both passed with false.
                int model = binding.toggleButton.isEnabled() ? 4 : 2;
                enhanceImageActivity.getViewModel().selectModel(model, false);
                return;
        }
    }
}
