/*
 * Binds layout activity_enhance_image by looking up each of its views by id into typed final
 * fields. Every entry point ends in the one constructor: inflate without a parent, inflate into a
 * parent, and bind on an existing view. The constructor runs find for every field and fails on the
 * first id not found. find casts to whatever type the field asks for, so a field whose type does
 * not match the view in the layout fails with ClassCastException at that assignment.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BeforeAfterImageSlider;

/** View binding of layout activity_enhance_image (written by hand: the build has no binding generator). */
public final class ActivityEnhanceImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View layoutToolbar;
    public final ImageView btnBack;
    public final TextView btnSave;
    public final BeforeAfterImageSlider compareView;
    public final View layoutOptions;
    public final TextView btnZoomX2;
    public final TextView btnZoomX4;
    public final LinearLayout optionsContainer;
    public final TextView selectModelButton;
    public final TextView btnModel2;
    public final TextView btnModel3;
    public final TextView toggleButton;
    public final TextView enhanceButton;
    public final EpoxyRecyclerView rvFaces;
    public final TextView vUnlockPro;
    public final View blockView;
    public final TextView btnRetry;
    public final TextView tvProgress;
    public final ViewStub tutorialStub;

    /**
     * The root is cast first, then the fields are looked up in declaration order. The first
     * missing id throws, and no binding is returned.
     */
    public ActivityEnhanceImageBinding(View view) {
        root = (ConstraintLayout) view;
        layoutToolbar = find(view, R.id.layoutToolbar);
        btnBack = find(view, R.id.btnBack);
        btnSave = find(view, R.id.btnSave);
        compareView = find(view, R.id.compareView);
        layoutOptions = find(view, R.id.layoutOptions);
        btnZoomX2 = find(view, R.id.btnZoomX2);
        btnZoomX4 = find(view, R.id.btnZoomX4);
        optionsContainer = find(view, R.id.optionsContainer);
        selectModelButton = find(view, R.id.selectModelButton);
        btnModel2 = find(view, R.id.btnModel2);
        btnModel3 = find(view, R.id.btnModel3);
        toggleButton = find(view, R.id.toggleButton);
        enhanceButton = find(view, R.id.enhanceButton);
        rvFaces = find(view, R.id.rvFaces);
        vUnlockPro = find(view, R.id.vUnlockPro);
        blockView = find(view, R.id.blockView);
        btnRetry = find(view, R.id.btnRetry);
        tvProgress = find(view, R.id.tvProgress);
        tutorialStub = find(view, R.id.tutorialStub);
    }

    /**
     * The cast is unchecked because T is erased. The real type check happens where the result is
     * assigned to a typed field.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        // getResourceName turns the numeric id into its full resource name, so the exception names
        // the view that is missing.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    /**
     * The parent only supplies layout parameters here; attaching, when asked, is done by addView
     * afterwards. With attachToParent true the parent must not be null.
     */
    private static View inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the layout's own root instead of
        // the parent. The constructor needs that root for its cast.
        View view = inflater.inflate(R.layout.activity_enhance_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return view;
    }

    public static ActivityEnhanceImageBinding inflate(LayoutInflater inflater) {
        return new ActivityEnhanceImageBinding(inflateView(inflater, null, false));
    }

    public static ActivityEnhanceImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityEnhanceImageBinding(inflateView(inflater, parent, attachToParent));
    }

    /**
     * Works on a view inflated elsewhere; nothing is inflated or attached here.
     */
    public static ActivityEnhanceImageBinding bind(View view) {
        return new ActivityEnhanceImageBinding(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
