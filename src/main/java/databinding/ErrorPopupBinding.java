/*
 * Holds the error popup's image, title, content text and settings row under one ConstraintLayout
 * root, all passed in by whoever built the layout. It has no lookup of its own and keeps the
 * references unchanged.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout error_popup (written by hand: the build has no binding generator). */
public final class ErrorPopupBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgMain;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final LinearLayout vGoSetting;

    /**
     * tvContent comes before tvTitle, so callers must pass the two TextViews in that order.
     */
    public ErrorPopupBinding(ConstraintLayout root, ImageView imgMain, TextView tvContent, TextView tvTitle,
            LinearLayout vGoSetting) {
        this.root = root;
        this.imgMain = imgMain;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vGoSetting = vGoSetting;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
