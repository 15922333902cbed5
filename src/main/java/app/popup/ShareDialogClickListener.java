/*
 * Click listener holding the ShareDialogFragment it was built for, which attaches it to its hidden
 * exit button.
 */
package app.popup;

import android.view.View;

public final class ShareDialogClickListener implements View.OnClickListener {
    public final ShareDialogFragment fragment;
    public ShareDialogClickListener(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
    }
}
