/*
 * Forwards a click to the owner's secondaryAction, passing the owner's current dialog, and does
 * nothing while secondaryAction is null.
 */
package app.popup;

import android.view.View;

public final class PopupSecondaryClickListener implements View.OnClickListener {
    public final CommonDialogFragment owner;

    public PopupSecondaryClickListener(CommonDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        CommonDialogFragment fragment = this.owner;
        // Read at click time, so an action assigned after this listener was attached still runs.
        DialogResultCallback secondaryCallback = fragment.secondaryAction;
        if (secondaryCallback != null) {
            secondaryCallback.onDialogResult(fragment.getDialog());
        }
    }
}
