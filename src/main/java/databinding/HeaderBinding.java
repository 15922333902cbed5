/*
 * Binds the header layout's title, close button and later button. Callers start at inflate, which
 * builds the view and hands it to bind, or call bind on a header that already exists. bind does
 * the id lookups and returns a new binding each time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.R;

/** View binding of layout header (written by hand: the build has no binding generator). */
public final class HeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvHeader;
    public final ImageButton btnClose;
    public final TextView btnLater;

    public HeaderBinding(ConstraintLayout root, TextView tvHeader, ImageButton btnClose, TextView btnLater) {
        this.root = root;
        this.tvHeader = tvHeader;
        this.btnClose = btnClose;
        this.btnLater = btnLater;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static HeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attachToParent false and the view is added separately, so parent
     * still supplies layout params. Passing attachToParent true needs a non-null parent.
     */
    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static HeaderBinding bind(View view) {
        // The cast expects the header's root to be a ConstraintLayout; a missing id yields a null
        // field, not an error.
        return new HeaderBinding((ConstraintLayout) view, view.findViewById(R.id.tvHeader), view.findViewById(R.id.btnClose), view.findViewById(R.id.btnLater));
    }
}
