/*
 * Uses one click handler for two screens, chosen by the integer kind given at construction. Kind 0
 * treats target as an AnnouncementDialogFragment, and any other kind treats it as a
 * DeveloperActivity.
 */
package app.popup;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import ixvelio.app.remove.screen.developer.DeveloperActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public DispatchClickListener(Object target,int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        // kind 0: announcement dialog's primary button; otherwise the developer screen's close button
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if kind and target do not match, so callers
                // must pair them.
                AnnouncementDialogFragment fragment = (AnnouncementDialogFragment) this.target;
                Function0<Unit> action = fragment.onCancelAction;
                if (action != null) {
                    action.invoke();
                }
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing.
                fragment.dismiss();
                return;
            }
            default: {
                DeveloperActivity activity = (DeveloperActivity) this.target;
                activity.finish();
                return;
            }
        }
    }
}
