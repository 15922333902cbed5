/*
 * Holds the already-found views of the download-choice dialog, with one ConstraintLayout section
 * for the free option and one for the pro option, and exposes the outer ConstraintLayout as root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout download_enhance_image_selection_dialog, the free / pro download choice (written by hand). */
public final class EnhanceSelectionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final View divider2;
    public final ImageView ivBestIcon;
    public final ImageView ivIcon;
    public final ImageView ivProBadge;
    public final TextView textBestQuality;
    public final TextView textDescriptionBest;
    public final TextView textDescriptionFree;
    public final TextView textFree;
    public final TextView tvFreeBadge;
    /**
     * The free option's section, which holds textFree, textDescriptionFree and tvFreeBadge by
     * their names; a click listener for the free choice would attach here.
     */
    public final ConstraintLayout vFree;
    /**
     * The pro option's section, which by their names holds the best-quality text, its description
     * and the pro badge.
     */
    public final ConstraintLayout vPro;

    /**
     * Many arguments share a type (two Views, three ImageViews, four TextViews, three
     * ConstraintLayouts), so a swap within a type compiles silently; pass them in the declared
     * order.
     */
    public EnhanceSelectionBinding(ConstraintLayout root, View divider, View divider2, ImageView ivBestIcon,
            ImageView ivIcon, ImageView ivProBadge, TextView textBestQuality, TextView textDescriptionBest,
            TextView textDescriptionFree, TextView textFree, TextView tvFreeBadge, ConstraintLayout vFree,
            ConstraintLayout vPro) {
        this.root = root;
        this.divider = divider;
        this.divider2 = divider2;
        this.ivBestIcon = ivBestIcon;
        this.ivIcon = ivIcon;
        this.ivProBadge = ivProBadge;
        this.textBestQuality = textBestQuality;
        this.textDescriptionBest = textDescriptionBest;
        this.textDescriptionFree = textDescriptionFree;
        this.textFree = textFree;
        this.tvFreeBadge = tvFreeBadge;
        this.vFree = vFree;
        this.vPro = vPro;
    }

    /**
     * Returns the root given to the constructor, not either option section.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
