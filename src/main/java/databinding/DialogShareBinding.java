/*
 * Holds the share dialog's views as typed fields. The constructor stores its arguments unchanged
 * and checks none of them, so a caller must look up each view and pass them in parameter order;
 * getRoot returns the root.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout dialog_share (written by hand: the build has no binding generator). */
public final class DialogShareBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton btnClose;
    public final LinearLayout btnExit;
    public final LinearLayout btnShare;
    public final ImageView ivShareImage;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvShareBody;
    public final TextView tvShareTitle;

    /**
     * The arguments are stored in place with no null check, and looking the views up is left to
     * the caller.
     */
    public DialogShareBinding(ConstraintLayout root, ImageButton btnClose, LinearLayout btnExit, LinearLayout btnShare, ImageView ivShareImage, TextView tvCancel, TextView tvConfirm, TextView tvShareBody, TextView tvShareTitle) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnExit = btnExit;
        this.btnShare = btnShare;
        this.ivShareImage = ivShareImage;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvShareBody = tvShareBody;
        this.tvShareTitle = tvShareTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
