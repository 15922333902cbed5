/*
 * Routes a click to one of two actions by the kind given at construction. Kind 0 treats the target
 * as a ConfirmDialogFragment, runs its optional cancel callback and then dismisses it. Any other
 * kind treats the target as an EnhanceImageActivity, hides its unlock-pro view and opens the
 * premium plan screen through the activity's result launcher, tagging the source.
 */
package app.popup;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import databinding.ActivityEnhanceImageBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class EnhanceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EnhanceClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ConfirmDialogFragment dialog = (ConfirmDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function0<Unit> callback = dialog.onCancel;
                if (callback != null) {
                    callback.invoke();
                }

                // Dismissal happens whether or not a cancel callback is set.
                dialog.dismiss();
                break;
            }
            default: {
                EnhanceImageActivity activity = (EnhanceImageActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityEnhanceImageBinding binding = activity.binding;
                // The activity's binding must be set before this button is clickable; a null
                // binding throws here.
                Intrinsics.checkNotNull(binding);
                View unlockView = binding.vUnlockPro;
                Intrinsics.checkNotNullExpressionValue(unlockView, "binding.vUnlockPro");
                unlockView.setVisibility(View.GONE);
                ActivityResultLauncher<Intent> launcher = activity.premiumLauncher;
                Intent intent = new Intent(activity, PremiumPlanActivity.class);
                intent.putExtra("source", "image_enhance_more_face_detected");
                // The source extra records where the premium screen was opened from; the result
                // goes to the callback the activity registered with this launcher.
                launcher.launch(intent, null);
                break;
            }
        }

    }
}
