/*
 * Dismisses the owning ErrorPopupFragment on click, and that popup attaches it to its vGoSetting
 * view.
 */
package app.popup;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class ErrorPopupCloseListener implements View.OnClickListener {
    public final ErrorPopupFragment owner;
    public ErrorPopupCloseListener(ErrorPopupFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        DialogFragment fragment = this.owner;
        fragment.dismiss();
    }
}
