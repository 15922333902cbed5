package app.popup;

import android.view.View;

/**
 * Forwards the primary action click to the owner's primaryCallback along with its dialog.
 */
public final class PopupActionClickListener implements View.OnClickListener {
    public final CommonDialogFragment owner;
    public PopupActionClickListener(CommonDialogFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        CommonDialogFragment fragment = this.owner;
        DialogResultCallback it = fragment.primaryAction;
        if (it != null) {
            // The dialog may be null if the fragment has none, and is passed on as-is.
            it.onDialogResult(fragment.getDialog());
        }
    }
}
