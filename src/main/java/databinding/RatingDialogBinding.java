/*
 * Holds the rating dialog's views: a close button, exit and rate rows, five star images, a Lottie
 * star animation, cancel and confirm labels, and the body and title texts. Every view comes in
 * through the constructor and stays fixed. The binding does no lookup and has no behaviour of its
 * own.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of layout dialog_rating (written by hand: the build has no binding generator). */
public final class RatingDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton btnClose;
    public final LinearLayout btnExit;
    public final LinearLayout btnRate;
    /**
     * The five stars are separate fields rather than an array, so code that walks them must name
     * each one from btnStar1 to btnStar5.
     */
    public final ImageView btnStar1;
    public final ImageView btnStar2;
    public final ImageView btnStar3;
    public final ImageView btnStar4;
    public final ImageView btnStar5;
    public final LottieAnimationView lottieStar;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvRatingBody;
    public final TextView tvRatingTitle;

    /**
     * Takes fourteen arguments in field order and stores them without null checks. btnExit and
     * btnRate are both LinearLayouts and the stars are all ImageViews, so a wrong order still
     * compiles.
     */
    public RatingDialogBinding(ConstraintLayout root, ImageButton btnClose, LinearLayout btnExit, LinearLayout btnRate, ImageView btnStar1, ImageView btnStar2, ImageView btnStar3, ImageView btnStar4, ImageView btnStar5, LottieAnimationView lottieStar, TextView tvCancel, TextView tvConfirm, TextView tvRatingBody, TextView tvRatingTitle) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnExit = btnExit;
        this.btnRate = btnRate;
        this.btnStar1 = btnStar1;
        this.btnStar2 = btnStar2;
        this.btnStar3 = btnStar3;
        this.btnStar4 = btnStar4;
        this.btnStar5 = btnStar5;
        this.lottieStar = lottieStar;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvRatingBody = tvRatingBody;
        this.tvRatingTitle = tvRatingTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
