/*
 * Carries the enhance announcement dialog's views: a close button, before, after and thumb images
 * inside an image row, a message and a primary button. It only stores what the caller found. It
 * has no inflate or bind of its own, so the caller decides how the layout is built.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout enhance_image_announcement_dialog (written by hand: the build has no binding generator). */
public final class EnhanceImageAnnouncementDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton ibClose;
    public final ImageView ivAfter;
    public final ImageView ivBefore;
    public final ImageView ivThumb;
    public final LinearLayout layoutImage;
    public final TextView tvMessage;
    public final AppCompatButton vPrimary;

    /**
     * Takes eight arguments in field order and stores them without checks. ivAfter and ivBefore
     * share a type, so swapping them goes unnoticed by the compiler.
     */
    public EnhanceImageAnnouncementDialogBinding(ConstraintLayout root, ImageButton ibClose, ImageView ivAfter, ImageView ivBefore, ImageView ivThumb, LinearLayout layoutImage, TextView tvMessage, AppCompatButton vPrimary) {
        this.root = root;
        this.ibClose = ibClose;
        this.ivAfter = ivAfter;
        this.ivBefore = ivBefore;
        this.ivThumb = ivThumb;
        this.layoutImage = layoutImage;
        this.tvMessage = tvMessage;
        this.vPrimary = vPrimary;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
