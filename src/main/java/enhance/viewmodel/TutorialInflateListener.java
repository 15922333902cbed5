/*
 * Finishes setting up the enhance tutorial overlay once its stub inflates. It looks up every
 * required child by ID, builds an EnhanceTutorialBinding from them and stores it and the inflated
 * view on the activity. It then sizes the overlay's guidelines from the activity's toolbar and
 * options heights and connects the overlay and its action button to click handlers. A preference
 * flag decides whether this inflation moves straight to the next tutorial step or logs the first
 * viewing; the flag is then set to true and the status bar is recoloured to the dimmed tutorial
 * colour.
 */
package enhance.viewmodel;

import analytics.AnalyticsHolder;

import android.os.Bundle;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import app.AppContext;

import databinding.ActivityEnhanceImageBinding;
import databinding.EnhanceTutorialBinding;

import kotlin.jvm.internal.Intrinsics;

import prefs.PreferenceUtils;

import app.remove.slider.EnhanceClickListener;
import app.remove.slider.OtherObjectTypeClickListener;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

import androidx.viewbinding.ViewBindings;
import utils.SystemBarUtils;

public final class TutorialInflateListener implements ViewStub.OnInflateListener {
    /**
     * The activity whose tutorialBinding and tutorialView fields onInflate writes, and whose
     * binding it reads for the toolbar and options sizes.
     */
    public final EnhanceImageActivity activity;

    public TutorialInflateListener(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        EnhanceImageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // missingId always holds the ID about to be looked up, so when a lookup returns null the
        // nested ifs fall through to the end with the first missing view's ID ready for the error
        // message.
        int missingId = R.id.btnTutorialAction;
        // Thirteen lookups run in a fixed order: action button, three model labels, two
        // guidelines, two line images, the animation view, two groups, the result layout and the
        // guideline text.
        Button button = (Button) ViewBindings.findChildViewById(inflated, R.id.btnTutorialAction);
        if (button != null) {
            missingId = R.id.btnTutorialModel1;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflated, missingId);
            if (textView != null) {
                missingId = R.id.btnTutorialModel2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflated, missingId);
                if (textView2 != null) {
                    missingId = R.id.btnTutorialModel3;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflated, missingId);
                    if (textView3 != null) {
                        missingId = R.id.guidelineBottom;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflated, missingId);
                        if (guideline != null) {
                            missingId = R.id.guidelineTop;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflated, missingId);
                            if (guideline2 != null) {
                                missingId = R.id.line;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflated, missingId);
                                if (imageView != null) {
                                    missingId = R.id.line2;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflated, missingId);
                                    if (imageView2 != null) {
                                        missingId = R.id.lottieAnimationView;
                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflated, missingId);
                                        if (lottieAnimationView != null) {
                                            missingId = R.id.tutorialGroupModels;
                                            Group group = (Group) ViewBindings.findChildViewById(inflated, missingId);
                                            if (group != null) {
                                                missingId = R.id.tutorialGroupSlider;
                                                Group group2 = (Group) ViewBindings.findChildViewById(inflated, missingId);
                                                if (group2 != null) {
                                                    missingId = R.id.tutorialLayoutResultModels;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflated, missingId);
                                                    if (linearLayout != null) {
                                                        missingId = R.id.tvGuideline;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflated, missingId);
                                                        if (textView4 != null) {
                                                            // The root is cast to ConstraintLayout, so the
                                                            // stub's layout must have one as its root, or this
                                                            // throws ClassCastException.
                                                            activity.tutorialBinding = new EnhanceTutorialBinding((ConstraintLayout) inflated, button, textView, textView2, textView3, guideline, guideline2, imageView, imageView2, lottieAnimationView, group, group2, linearLayout, textView4);
                                                            // The overlay is kept so it is inflated once and can be hidden.
                                                            activity.tutorialView = inflated;
                                                            ActivityEnhanceImageBinding enhanceBinding = activity.binding;
                                                            Intrinsics.checkNotNull(enhanceBinding);
                                                            // The top guideline sits at the toolbar's height; if
                                                            // the activity has not been laid out yet, getHeight
                                                            // returns 0 and the guideline sits at the very top.
                                                            guideline2.setGuidelineBegin(enhanceBinding.layoutToolbar.getHeight());
                                                            EnhanceTutorialBinding tutorialBinding = activity.tutorialBinding;
                                                            // The bottom guideline is read back from the new
                                                            // binding, which holds the same view found by the
                                                            // lookup above.
                                                            if (tutorialBinding != null && (guideline = tutorialBinding.guidelineBottom) != null) {
                                                                ActivityEnhanceImageBinding enhanceBinding2 = activity.binding;
                                                                Intrinsics.checkNotNull(enhanceBinding2);
                                                                int height = enhanceBinding2.layoutToolbar.getHeight();
                                                                ActivityEnhanceImageBinding enhanceBinding3 = activity.binding;
                                                                Intrinsics.checkNotNull(enhanceBinding3);
                                                                // The bottom guideline sits below both the toolbar
                                                                // and the options area; for example, a 150 px
                                                                // toolbar and 300 px of options give 450 px.
                                                                guideline.setGuidelineBegin(enhanceBinding3.layoutOptions.getHeight() + height);
                                                            }
                                                            // Taps anywhere on the overlay go to
                                                            // OtherObjectTypeClickListener and taps on the
                                                            // action button go to EnhanceClickListener, each
                                                            // with action code 2.
                                                            inflated.setOnClickListener(new OtherObjectTypeClickListener(activity, 2));
                                                            EnhanceTutorialBinding tutorialBinding2 = activity.tutorialBinding;
                                                            if (tutorialBinding2 != null && (button = tutorialBinding2.btnTutorialAction) != null) {
                                                                button.setOnClickListener(new EnhanceClickListener(activity, 2));
                                                            }
                                                            // The application singleton must already be set, or
                                                            // UninitializedPropertyAccessException is thrown
                                                            // before any preference is read.
                                                            IxveLioApplication app = IxveLioApplication.instance;
                                                            if (app == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("instance");
                                                                throw null;
                                                            }
                                                            // The flag is read before it is written below, so it
                                                            // is true only if an earlier inflation already got
                                                            // this far: the overlay then moves on to the next
                                                            // tutorial step, while on the first run the launch
                                                            // event is logged and this step stays shown.
                                                            if (app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", false)) {
                                                                activity.showNextTutorial();
                                                            } else {
                                                                Bundle params = new Bundle();
                                                                // An empty bundle, so the event carries no
                                                                // parameters.
                                                                AnalyticsHolder.get(AppContext.INSTANCE.getAppContext()).logEvent("TUTORIAL_VIEW_BEFORE_AFTER_LAUNCH", params);
                                                            }
                                                            IxveLioApplication app2 = IxveLioApplication.instance;
                                                            if (app2 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("instance");
                                                                throw null;
                                                            }
                                                            // Written unconditionally, so every later inflation
                                                            // goes straight to showNextTutorial.
                                                            PreferenceUtils.putBoolean(app2, "snap_edit", Context.MODE_PRIVATE, "SHOWN_ENHANCE_SLIDER_TUTORIAL", true);
                                                            // The status bar is tinted with the dimmed tutorial
                                                            // colour to match the overlay.
                                                            SystemBarUtils.applyStatusBarColor(activity, R.color.tutorial_dimmed_background, false);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the ID into its
        // package:type/name form for the message.
        String resourceName = inflated.getResources().getResourceName(missingId);
        // The activity's tutorial fields stay unchanged on this path, because they are assigned
        // only after every lookup succeeds.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
