/*
 * Binds layout activity_home into typed fields, including a nested binding for the unlock-pro
 * banner. Both inflate overloads inflate without attaching, add the view to the parent when asked,
 * and end in bind. bind fetches each child with findViewById and passes the results straight to
 * the constructor. No lookup is checked there, so a plain view missing from the layout leaves its
 * field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.R;

/** View binding of layout activity_home (written by hand: the build has no binding generator). */
public final class ActivityHomeBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout containerBanner;
    public final ImageView ivEnhanceNewBadge;
    public final View vAddPhoto;
    public final ImageView ivProBadgeSetting;
    public final TextView txtCleanFirst;
    public final UnlockProBannerBinding ivUnlockProBanner;
    public final ImageButton ibMenu;
    public final ImageView ivProBadge;
    public final View btnEnhanceImage;
    public final View btnRemoveObject;

    /**
     * Stores the views as given, with no argument checked.
     */
    public ActivityHomeBinding(FrameLayout root, FrameLayout containerBanner, ImageView ivEnhanceNewBadge, View vAddPhoto, ImageView ivProBadgeSetting, TextView txtCleanFirst, UnlockProBannerBinding ivUnlockProBanner, ImageButton ibMenu, ImageView ivProBadge, View btnEnhanceImage, View btnRemoveObject) {
        this.root = root;
        this.containerBanner = containerBanner;
        this.ivEnhanceNewBadge = ivEnhanceNewBadge;
        this.vAddPhoto = vAddPhoto;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.txtCleanFirst = txtCleanFirst;
        this.ivUnlockProBanner = ivUnlockProBanner;
        this.ibMenu = ibMenu;
        this.ivProBadge = ivProBadge;
        this.btnEnhanceImage = btnEnhanceImage;
        this.btnRemoveObject = btnRemoveObject;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's XML layout parameters are
        // dropped.
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is asked, so inflate returns the layout's
        // own root, which bind casts. The add happens on the next line, and it needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivityHomeBinding bind(View view) {
        // Arguments follow the constructor's order. Each findViewById result takes the parameter's
        // type by inference, so a view of another class throws ClassCastException here. The root
        // must be a FrameLayout. The banner field wraps the child with id ivUnlockProBanner in its
        // own binding.
        return new ActivityHomeBinding((FrameLayout) view, view.findViewById(R.id.containerBanner), view.findViewById(R.id.ivEnhanceNewBadge), view.findViewById(R.id.vAddPhoto), view.findViewById(R.id.ivProBadgeSetting), view.findViewById(R.id.txtCleanFirst), UnlockProBannerBinding.bind(view.findViewById(R.id.ivUnlockProBanner)), view.findViewById(R.id.ibMenu), view.findViewById(R.id.ivProBadge), view.findViewById(R.id.btnEnhanceImage), view.findViewById(R.id.btnRemoveObject));
    }
}
