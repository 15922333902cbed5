package app.popup;

import android.view.View;

/**
 * Forwards the secondary action click to the owner's secondaryCallback.
 */
public final class PopupSecondaryClickListener implements View.OnClickListener {
    public final PopupDialogFragment owner;

    public PopupSecondaryClickListener(PopupDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PopupDialogFragment fragment = this.owner;
        int ignored = PopupDialogFragment.DEFAULT_VALUE;
        DialogResultCallback secondaryCallback = fragment.secondaryCallback;
        if (secondaryCallback != null) {
            // Passes the owner's current dialog, which may be null.
            secondaryCallback.onDialogResult(fragment.C0);
        }
    }
}
