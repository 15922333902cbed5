/*
 * Binds the unlock-pro banner's root and its single text. inflate builds the layout, optionally
 * adds it to a parent, and passes it to bind, which does the only lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.R;

/** View binding of layout layout_unlock_pro_banner (written by hand: the build has no binding generator). */
public final class UnlockProBannerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvUnlockPro;

    public UnlockProBannerBinding(ConstraintLayout root, TextView tvUnlockPro) {
        this.root = root;
        this.tvUnlockPro = tvUnlockPro;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static UnlockProBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attachToParent false, and addView then runs by hand. Passing
     * attachToParent true needs a non-null parent.
     */
    public static UnlockProBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_unlock_pro_banner, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static UnlockProBannerBinding bind(View view) {
        // Casts the root to ConstraintLayout. If tvUnlockPro is absent, findViewById returns null
        // and the field stays null.
        return new UnlockProBannerBinding((ConstraintLayout) view, view.findViewById(R.id.tvUnlockPro));
    }
}
