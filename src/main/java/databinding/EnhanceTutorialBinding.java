/*
 * Groups the views of the enhance screen's tutorial overlay: an action button, three model labels,
 * two guidelines, two line images, a Lottie animation, two ConstraintLayout Groups and a row of
 * result models. The binding is a plain holder filled through its constructor. It finds nothing
 * itself, so it can only be built after the overlay exists.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of layout layout_enhance_tutorial, the enhance screen's tutorial overlay (written by hand;
 * TutorialInflateListener looks the views up when the stub inflates).
 */
public final class EnhanceTutorialBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnTutorialAction;
    public final TextView btnTutorialModel1;
    public final TextView btnTutorialModel2;
    public final TextView btnTutorialModel3;
    /**
     * Guideline is a ConstraintLayout helper that is never drawn; the top and bottom guidelines
     * only give other views something to constrain against.
     */
    public final Guideline guidelineBottom;
    public final Guideline guidelineTop;
    public final ImageView line;
    public final ImageView line2;
    public final LottieAnimationView lottieAnimationView;
    /**
     * A Group's visibility is applied to every view it references, so toggling tutorialGroupModels
     * or tutorialGroupSlider shows or hides a whole set at once.
     */
    public final Group tutorialGroupModels;
    public final Group tutorialGroupSlider;
    public final LinearLayout tutorialLayoutResultModels;
    public final TextView tvGuideline;

    /**
     * Stores each view as given, with no null checks; three TextViews in a row make a swapped
     * model label easy to miss.
     */
    public EnhanceTutorialBinding(ConstraintLayout root, Button btnTutorialAction, TextView btnTutorialModel1,
            TextView btnTutorialModel2, TextView btnTutorialModel3, Guideline guidelineBottom, Guideline guidelineTop,
            ImageView line, ImageView line2, LottieAnimationView lottieAnimationView, Group tutorialGroupModels,
            Group tutorialGroupSlider, LinearLayout tutorialLayoutResultModels, TextView tvGuideline) {
        this.root = root;
        this.btnTutorialAction = btnTutorialAction;
        this.btnTutorialModel1 = btnTutorialModel1;
        this.btnTutorialModel2 = btnTutorialModel2;
        this.btnTutorialModel3 = btnTutorialModel3;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.line = line;
        this.line2 = line2;
        this.lottieAnimationView = lottieAnimationView;
        this.tutorialGroupModels = tutorialGroupModels;
        this.tutorialGroupSlider = tutorialGroupSlider;
        this.tutorialLayoutResultModels = tutorialLayoutResultModels;
        this.tvGuideline = tvGuideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
