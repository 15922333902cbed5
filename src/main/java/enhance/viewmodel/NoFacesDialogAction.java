/*
 * Primary-button callback for the no-faces dialog: it labels the button with the localized OK
 * string, and when pressed it only dismisses the dialog it receives.
 */
package enhance.viewmodel;

import android.app.Dialog;

import app.popup.DialogResultCallback;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class NoFacesDialogAction implements DialogResultCallback {
    public final EnhanceImageActivity activity;

    public NoFacesDialogAction(final EnhanceImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogResult(final Dialog dialog) {
        // A null dialog is ignored.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public String getLabel() {
        // The label is read from the activity's resources on each call.
        final String string = this.activity.getString(R.string.common_ok);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_ok)");
        return string;
    }
}
