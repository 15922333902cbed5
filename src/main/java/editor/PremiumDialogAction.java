/*
 * Handles the confirm action of a dialog that offers best-quality saving. A premium user gets a
 * best-quality save started through the view model and the dialog closed; anyone else is sent to
 * the premium plans screen through the activity's launcher, and the dialog stays open.
 */
package editor;

import android.app.Dialog;

import subscription.PremiumStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;


/**
 * Premium dialog for best-quality save: saves when a pro package is owned,
 * otherwise opens the premium plans for users who are not premium.
 */
public final class PremiumDialogAction extends Lambda implements Function1 {
    public final EditPhotoActivity activity;

    public PremiumDialogAction(EditPhotoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object dialog) {
        Dialog it = (Dialog) dialog;
        Intrinsics.checkNotNullParameter(it, "it");

        boolean hasProPackage = PremiumStatus.isPremium();

        if (hasProPackage) {
            activity.getViewModel().saveLargeImageToGallery(ImageQuality.BEST, false);
            // The dialog is dismissed only after the save is requested, and only on the premium
            // path.
            it.dismiss();
        } else if (!PremiumStatus.isPremium()) {
            activity.premiumLauncher.launch(PremiumPlanActivity.newIntent(activity, "select_tier_popup"), null);
        }

        return Unit.INSTANCE;
    }
}
