/*
 * Keeps the before/after slider's views: before and after images with their frames, an after
 * placeholder, a seek bar with divider and thumb, a tutorial anchor, a Group and a SnapZoomLayout.
 * It is built only through its constructor from views the caller already found, and holds them
 * unchanged.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.customview.SnapZoomLayout;
import ixvelio.app.remove.customview.UnSeekableSeekBar;

/** View binding of layout image_slider_layout, BeforeAfterImageSlider's content (written by hand). */
public final class ImageSliderLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView afterImageViewId;
    public final ImageView afterPlaceholder;
    public final ImageView beforeImageViewId;
    public final FrameLayout flAfter;
    public final FrameLayout flBefore;
    /**
     * Visibility set on groupSlider is applied by ConstraintLayout to every view the Group
     * references.
     */
    public final Group groupSlider;
    public final UnSeekableSeekBar seekbar;
    /**
     * seekbarDivider and sliderTutorialAnchor are typed as plain View, so only View methods are
     * available on them without a cast.
     */
    public final View seekbarDivider;
    public final View sliderTutorialAnchor;
    public final ImageView viewThumb;
    public final SnapZoomLayout zoomLayout;

    /**
     * Takes twelve arguments and stores them in order without checks. Several share the ImageView
     * or FrameLayout type, so a swapped pair compiles.
     */
    public ImageSliderLayoutBinding(ConstraintLayout root, ImageView afterImageViewId, ImageView afterPlaceholder,
            ImageView beforeImageViewId, FrameLayout flAfter, FrameLayout flBefore, Group groupSlider,
            UnSeekableSeekBar seekbar, View seekbarDivider, View sliderTutorialAnchor, ImageView viewThumb,
            SnapZoomLayout zoomLayout) {
        this.root = root;
        this.afterImageViewId = afterImageViewId;
        this.afterPlaceholder = afterPlaceholder;
        this.beforeImageViewId = beforeImageViewId;
        this.flAfter = flAfter;
        this.flBefore = flBefore;
        this.groupSlider = groupSlider;
        this.seekbar = seekbar;
        this.seekbarDivider = seekbarDivider;
        this.sliderTutorialAnchor = sliderTutorialAnchor;
        this.viewThumb = viewThumb;
        this.zoomLayout = zoomLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
