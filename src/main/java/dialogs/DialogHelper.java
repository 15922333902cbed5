package dialogs;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import app.popup.CommonDialogFragment;
import app.popup.DialogResultCallback;
import ixvelio.app.remove.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shows the app's common confirm dialog from Java. */
public final class DialogHelper {
    private DialogHelper() {}

    /**
     * A CommonDialogFragment with title and message: the primary button (label confirmLabel) runs onConfirm, the
     * secondary one (Cancel) runs onCancel; either button closes the dialog. iconRes null hides the icon.
     * defaultsMask and marker are the leftovers of the Kotlin default-argument call and are not used.
     */
    public static void showDialog(FragmentActivity activity, String title, CharSequence message, Integer iconRes,
            String confirmLabel, Function0<?> onConfirm, Function0<?> onCancel, int defaultsMask, Object marker) {
        // This is a fragment dialog, so it is shown through the activity's fragment manager, with
        // no tag.
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.title = title;
        dialog.message = message;
        dialog.iconRes = iconRes;
        dialog.primaryAction = new Action(confirmLabel, onConfirm);
        // When onCancel is null there is no secondary action at all, not a Cancel button that only
        // closes.
        dialog.secondaryAction = onCancel == null ? null : new Action(activity.getString(R.string.common_cancel), onCancel);
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * One button of the dialog: its label and what it runs.
     */
    private static final class Action implements DialogResultCallback {
        private final String label;
        private final Function0<?> action;

        Action(String label, Function0<?> action) {
            this.label = label;
            this.action = action;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public void onDialogResult(Dialog dialog) {
            // The dialog is dismissed before the action runs, so the action always runs with this
            // dialog already closed.
            if (dialog != null) {
                dialog.dismiss();
            }
            // A null action only closes the dialog.
            if (action != null) {
                action.invoke();
            }
        }
    }
}
