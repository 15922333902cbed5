/*
 * Holds the already-found views of the confirm dialog and exposes the outer LinearLayout as the
 * binding's root.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout dialog_confirm (written by hand: the build has no binding generator). */
public final class ConfirmDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final LinearLayout vCancel;
    public final LinearLayout vConfirm;

    /**
     * All six TextView and LinearLayout arguments share types pairwise, so swapping two of them
     * still compiles but wires the wrong view; callers must pass them in the declared order.
     */
    public ConfirmDialogBinding(LinearLayout root, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle, LinearLayout vCancel, LinearLayout vConfirm) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vCancel = vCancel;
        this.vConfirm = vConfirm;
    }

    /**
     * Returns the same LinearLayout passed as root, which is the view a dialog shows.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
