/*
 * Holds the views of the save-quality sheet as typed fields: a close button, a heading, and three
 * option rows for standard, high and best quality, each with its own texts and icons. The
 * constructor stores its nineteen arguments unchanged and does no lookup or null check. Whoever
 * builds it must find each view in the layout and pass them in this exact order. getRoot returns
 * the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout download_image_selection_dialog, the save-quality sheet (written by hand: the build has no binding generator). */
public final class DownloadImageSelectionDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final View divider2;
    public final View divider3;
    public final ImageButton ibClose;
    public final ImageView ivBestIcon;
    public final ImageView ivIcon;
    public final ImageView ivIconStandard;
    public final ImageView ivProBadge;
    public final TextView textActionStandard;
    public final TextView textBestQuality;
    public final TextView textDescriptionBest;
    public final TextView textDescriptionHigh;
    public final TextView textDescriptionStandard;
    public final TextView textHighQuality;
    public final TextView tvSelectQuality;
    public final ConstraintLayout vBestQuality;
    public final ConstraintLayout vHighQuality;
    public final ConstraintLayout vStandardQuality;

    /**
     * Seven TextView and four ImageView parameters sit side by side, so the compiler cannot catch
     * two of them swapped. After root the order is alphabetical by field name, and callers must
     * follow it.
     */
    public DownloadImageSelectionDialogBinding(ConstraintLayout root, View divider, View divider2, View divider3,
            ImageButton ibClose, ImageView ivBestIcon, ImageView ivIcon, ImageView ivIconStandard, ImageView ivProBadge,
            TextView textActionStandard, TextView textBestQuality, TextView textDescriptionBest,
            TextView textDescriptionHigh, TextView textDescriptionStandard, TextView textHighQuality,
            TextView tvSelectQuality, ConstraintLayout vBestQuality, ConstraintLayout vHighQuality,
            ConstraintLayout vStandardQuality) {
        this.root = root;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.ibClose = ibClose;
        this.ivBestIcon = ivBestIcon;
        this.ivIcon = ivIcon;
        this.ivIconStandard = ivIconStandard;
        this.ivProBadge = ivProBadge;
        this.textActionStandard = textActionStandard;
        this.textBestQuality = textBestQuality;
        this.textDescriptionBest = textDescriptionBest;
        this.textDescriptionHigh = textDescriptionHigh;
        this.textDescriptionStandard = textDescriptionStandard;
        this.textHighQuality = textHighQuality;
        this.tvSelectQuality = tvSelectQuality;
        this.vBestQuality = vBestQuality;
        this.vHighQuality = vHighQuality;
        this.vStandardQuality = vStandardQuality;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
