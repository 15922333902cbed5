package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout object_item_list, one detected-object row (written by hand: the build has no binding generator). */
public final class ObjectItemListBinding implements ViewBinding {
    /**
     * All views come in already found. Nothing is looked up or checked here, so the caller passes
     * the layout's views in this order.
     */
    public final ConstraintLayout root;
    public final ImageView imgCheck;
    public final ImageView imgThum;
    public final TextView tvRate;
    public final TextView tvRemoved;
    public final TextView tvTitle;
    public final View vDim;
    /** The row itself (the root), which takes the row's clicks and selection colour. */
    public final ConstraintLayout itemContainer;

    public ObjectItemListBinding(ConstraintLayout root, ImageView imgCheck, ImageView imgThum, TextView tvRate,
            TextView tvRemoved, TextView tvTitle, View vDim, ConstraintLayout itemContainer) {
        this.root = root;
        this.imgCheck = imgCheck;
        this.imgThum = imgThum;
        this.tvRate = tvRate;
        this.tvRemoved = tvRemoved;
        this.tvTitle = tvTitle;
        this.vDim = vDim;
        this.itemContainer = itemContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
