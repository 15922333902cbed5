/*
 * Bundles the editor tool bar's buttons, labels, entry rows and slider behind one ConstraintLayout
 * root. Unlike EditPhotoBinding it does no lookup of its own: whoever builds it must find each
 * view and pass it in, and the fields stay fixed after that.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

/** View binding of layout edit_tools_layout, the editor's tool bar (written by hand: the build has no binding generator). */
public final class EditToolsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton btnEraser;
    public final ImageButton btnHand;
    public final AppCompatImageView imgAIDetect;
    public final ImageView imgBrush;
    public final ImageView imgDetectedObject;
    public final ImageView ivSelectObjects;
    public final Slider slider;
    public final TextView tvAutoAI;
    public final TextView tvBrush;
    public final TextView tvDetectedObject;
    public final TextView tvDetectedObjectCount;
    public final LinearLayout vBrush;
    public final LinearLayout vDetectAI;
    public final ConstraintLayout vDetectedObjects;
    public final ConstraintLayout vSlider;

    /**
     * Stores each argument as given with no null check, so a view the caller failed to find stays
     * null here. Parameters follow field order, and mixing up two ImageViews or two TextViews
     * still compiles.
     */
    public EditToolsBinding(ConstraintLayout root, ImageButton btnEraser, ImageButton btnHand,
            AppCompatImageView imgAIDetect, ImageView imgBrush, ImageView imgDetectedObject, ImageView ivSelectObjects,
            Slider slider, TextView tvAutoAI, TextView tvBrush, TextView tvDetectedObject,
            TextView tvDetectedObjectCount, LinearLayout vBrush, LinearLayout vDetectAI,
            ConstraintLayout vDetectedObjects, ConstraintLayout vSlider) {
        this.root = root;
        this.btnEraser = btnEraser;
        this.btnHand = btnHand;
        this.imgAIDetect = imgAIDetect;
        this.imgBrush = imgBrush;
        this.imgDetectedObject = imgDetectedObject;
        this.ivSelectObjects = ivSelectObjects;
        this.slider = slider;
        this.tvAutoAI = tvAutoAI;
        this.tvBrush = tvBrush;
        this.tvDetectedObject = tvDetectedObject;
        this.tvDetectedObjectCount = tvDetectedObjectCount;
        this.vBrush = vBrush;
        this.vDetectAI = vDetectAI;
        this.vDetectedObjects = vDetectedObjects;
        this.vSlider = vSlider;
    }

    /**
     * Returns the ConstraintLayout itself, narrowing ViewBinding's View return type so callers can
     * use it without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
