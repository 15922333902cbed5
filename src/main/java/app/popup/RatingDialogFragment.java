/*
 * Shows a five-star rating popup as a DialogFragment whose views come from a lazily inflated
 * binding. The binding is built on the first getBinding call, normally from onCreateView.
 * onViewCreated then wires click listeners on that same binding, and updateStars redraws the stars
 * on it, so all three work on one view tree. onCreate sets the dialog style and logs a launch
 * event before any view exists. Callers supply optional exit and rate callbacks through public
 * fields, and updateStars stores the chosen count in rating.
 */
package app.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;

import analytics.AnalyticsHolder;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.Unit;
import databinding.RatingDialogBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

public final class RatingDialogFragment extends DialogFragment {
    public static final int DEFAULT_RATING = 0;
    /**
     * Optional. If it is null when onViewCreated runs, the exit button is hidden, so it must be
     * set before the dialog's view is created to have any effect.
     */
    public Function0<Unit> exitCallback;
    public Function0<Unit> rateCallback;
    /**
     * Holds the last count passed to updateStars. It stays 0 until a star is pressed and is not
     * clamped, so it keeps whatever value was passed.
     */
    public int rating;

    /**
     * Built once on first access and then cached, so every getBinding call returns the same views,
     * and Kotlin's lazy initializes under synchronization by default.
     */
    public final Lazy bindingDelegate = LazyKt.lazy(new RatingBindingProvider());

    // Inflates the rating dialog layout and binds its required views.
    private final class RatingBindingProvider extends Lambda implements Function0 {
        RatingBindingProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated with no parent and left unattached, because the fragment returns the root
            // from onCreateView and the dialog attaches it.
            View view = RatingDialogFragment.this.getLayoutInflater().inflate(ixvelio.app.remove.R.layout.dialog_rating, null, false);
            // missingId always holds the id being looked up, so the exception below names the first
            // view that is missing.
            int missingId = ixvelio.app.remove.R.id.btnClose;
            // Each view is looked up in a fixed order, and each lookup runs only if the one before
            // it succeeded, so one missing view stops the search.
            ImageButton button = (ImageButton) ViewBindings.findChildViewById(view, ixvelio.app.remove.R.id.btnClose);
            if (button != null) {
                missingId = ixvelio.app.remove.R.id.btnExit;
                LinearLayout btnExit = (LinearLayout) ViewBindings.findChildViewById(view, ixvelio.app.remove.R.id.btnExit);
                if (btnExit != null) {
                    missingId = ixvelio.app.remove.R.id.btnRate;
                    LinearLayout btnRate = (LinearLayout) ViewBindings.findChildViewById(view, ixvelio.app.remove.R.id.btnRate);
                    if (btnRate != null) {
                        missingId = ixvelio.app.remove.R.id.btnStar1;
                        ImageView star1 = (ImageView) ViewBindings.findChildViewById(view, ixvelio.app.remove.R.id.btnStar1);
                        if (star1 != null) {
                            missingId = ixvelio.app.remove.R.id.btnStar2;
                            ImageView star2 = (ImageView) ViewBindings.findChildViewById(view, ixvelio.app.remove.R.id.btnStar2);
                            if (star2 != null) {
                                missingId = ixvelio.app.remove.R.id.btnStar3;
                                ImageView star3 = (ImageView) ViewBindings.findChildViewById(view, ixvelio.app.remove.R.id.btnStar3);
                                if (star3 != null) {
                                    missingId = ixvelio.app.remove.R.id.btnStar4;
                                    ImageView star4 = (ImageView) ViewBindings.findChildViewById(view, ixvelio.app.remove.R.id.btnStar4);
                                    if (star4 != null) {
                                        missingId = ixvelio.app.remove.R.id.btnStar5;
                                        ImageView star5 = (ImageView) ViewBindings.findChildViewById(view,
                                                ixvelio.app.remove.R.id.btnStar5);
                                        if (star5 != null) {
                                            missingId = ixvelio.app.remove.R.id.lottieStar;
                                            LottieAnimationView lottieStar = (LottieAnimationView) ViewBindings.findChildViewById(view,
                                                    ixvelio.app.remove.R.id.lottieStar);
                                            if (lottieStar != null) {
                                                missingId = ixvelio.app.remove.R.id.tvCancel;
                                                TextView tvCancel = (TextView) ViewBindings.findChildViewById(view,
                                                        ixvelio.app.remove.R.id.tvCancel);
                                                if (tvCancel != null) {
                                                    missingId = ixvelio.app.remove.R.id.tvConfirm;
                                                    TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view,
                                                            ixvelio.app.remove.R.id.tvConfirm);
                                                    if (tvConfirm != null) {
                                                        missingId = ixvelio.app.remove.R.id.tvRatingBody;
                                                        TextView tvRatingBody = (TextView) ViewBindings.findChildViewById(view,
                                                                ixvelio.app.remove.R.id.tvRatingBody);
                                                        if (tvRatingBody != null) {
                                                            missingId = ixvelio.app.remove.R.id.tvRatingTitle;
                                                            TextView tvRatingTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                    ixvelio.app.remove.R.id.tvRatingTitle);
                                                            if (tvRatingTitle != null) {
                                                                // Reached only when all thirteen child views exist.
                                                                // The root is cast to ConstraintLayout, so a layout
                                                                // with a different root type throws
                                                                // ClassCastException here.
                                                                return new RatingDialogBinding((ConstraintLayout) view, button,
                                                                        btnExit, btnRate, star1, star2, star3, star4,
                                                                        star5, lottieStar, tvCancel, tvConfirm, tvRatingBody, tvRatingTitle);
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
            // Resolves the id to its resource name in the package:type/entry form, so the failure
            // points at the exact layout entry, such as btnRate.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final RatingDialogBinding getBinding() {
        // The first call inflates the layout through the fragment's own layout inflater, so the
        // fragment needs to be attached by then.
        return (RatingDialogBinding) bindingDelegate.getValue();
    }

    /**
     * Highlights the first given number of stars and resets the rest. For example, 3 highlights
     * stars 1 to 3 and resets stars 4 and 5. Values above 5 highlight all five; 0 or less highlights none.
     */
    public final void updateStars(int stars) {
        // Stored as given before redrawing, so for 0 to 5 rating matches the number of highlighted
        // stars.
        this.rating = stars;
        // The list fixes the order star1 to star5, so index 0 maps to the first star. The binding
        // is read once per star, but it is the same cached instance each time.
        Iterator iterator = CollectionsKt.listOf(new ImageView[]{getBinding().btnStar1, getBinding().btnStar2, getBinding().btnStar3, getBinding().btnStar4, getBinding().btnStar5}).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ImageView imageView = (ImageView) item;
            // index counts from 0, so with stars 2 the test holds only for indexes 0 and 1, which
            // highlights the first two stars.
            if (index < stars) {
                imageView.setImageResource(ixvelio.app.remove.R.drawable.ic_star_highlight);
            } else {
                imageView.setImageResource(ixvelio.app.remove.R.drawable.ic_star_normal);
            }
            index = nextIndex;
        }
        // Only an exact 5 takes this branch. Any other value, including 6, leaves the animation
        // visible and hides the fifth star image.
        if (stars == 5) {
            View lottieStar = getBinding().lottieStar;
            Intrinsics.checkNotNullExpressionValue(lottieStar, "binding.lottieStar");
            // INVISIBLE, so the hidden view still takes up its layout space and the row does not
            // shift.
            lottieStar.setVisibility(View.INVISIBLE);
            View btnStar5 = getBinding().btnStar5;
            Intrinsics.checkNotNullExpressionValue(btnStar5, "binding.btnStar5");
            btnStar5.setVisibility(View.VISIBLE);
            return;
        }
        // For counts other than 5, the animation fills the fifth slot and the static fifth star is
        // hidden, which is the reverse of the branch above.
        View animation = getBinding().lottieStar;
        Intrinsics.checkNotNullExpressionValue(animation, "binding.lottieStar");
        animation.setVisibility(View.VISIBLE);
        View fifthStar = getBinding().btnStar5;
        Intrinsics.checkNotNullExpressionValue(fifthStar, "binding.btnStar5");
        fifthStar.setVisibility(View.INVISIBLE);
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate because it must be in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, ixvelio.app.remove.R.style.CenterDialog);
        Bundle eventBundle = new Bundle();
        // Logged with an empty bundle each time the fragment is created, which includes
        // re-creation from saved state.
        AnalyticsHolder.get(requireContext()).logEvent("POPUP_RATE_APP_LAUNCH", eventBundle);
    }

    @Override // androidx.fragment.app.DialogFragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getDialog can be null when the fragment is not shown as a dialog, and the window can
        // also be null, so the rounded background is applied only when both exist.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(ixvelio.app.remove.R.drawable.bg_rounded_action_sheet);
            }
        }
        // The bound root is returned as the content view, which ties the views used later in
        // onViewCreated and updateStars to this dialog.
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each control gets its own listener object built around this fragment with kind 0, and
        // the second star's RatingClickListener calls updateStars(2).
        getBinding().btnClose.setOnClickListener(new RatePopupClickListener(this, 0));
        View btnExit = getBinding().btnExit;
        Intrinsics.checkNotNullExpressionValue(btnExit, "binding.btnExit");
        // GONE, so the exit button takes no space when there is no exit callback.
        btnExit.setVisibility(this.exitCallback != null ? View.VISIBLE : View.GONE);
        getBinding().btnExit.setOnClickListener(new CloseBackClickListener(this, 0));
        getBinding().btnRate.setOnClickListener(new RatingUndoClickListener(this, 0));
        getBinding().btnStar1.setOnClickListener(new RedoRateClickListener(this, 0));
        getBinding().btnStar2.setOnClickListener(new RatingClickListener(this, 0));
        getBinding().btnStar3.setOnClickListener(new EditorSaveClickListener(this, 0));
        getBinding().btnStar4.setOnClickListener(new DispatchingClickListener(this, 0));
        getBinding().btnStar5.setOnClickListener(new ProIconTosClickListener(this, 0));
        // The animation view also gets a click listener, because it takes the fifth star's place
        // on screen whenever the count is not 5.
        getBinding().lottieStar.setOnClickListener(new EnhanceFaqClickListener(this, 0));
    }
}
