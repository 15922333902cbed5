/*
 * Binds layout dialog_common, a dialog with an icon, title, text and two buttons. inflate hands
 * its parent and attach flag straight to the inflater and passes the result to bind. bind finds
 * five child ids in a fixed order, fails on the first one missing, and casts each by position.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/** View binding of layout dialog_common (written by hand: the build has no binding generator). */
public final class DialogCommonBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView content;
    public final TextView title;
    public final AppCompatButton primary;
    public final AppCompatButton secondary;

    public DialogCommonBinding(LinearLayout root, ImageView icon, TextView content, TextView title,
            AppCompatButton primary, AppCompatButton secondary) {
        this.root = root;
        this.icon = icon;
        this.content = content;
        this.title = title;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The inflater returns the parent when attach is true and the new root when it is false.
        // Whichever view it returns is what bind searches and casts as the root.
        return bind(inflater.inflate(R.layout.dialog_common, parent, attach));
    }

    public static DialogCommonBinding bind(View view) {
        // Indexes map to fields: 0 ivIcon to icon, 1 tvContent to content, 2 tvTitle to title, 3
        // vPrimary to primary, 4 vSecondary to secondary. The casts below rely on this order.
        int[] ids = {R.id.ivIcon, R.id.tvContent, R.id.tvTitle, R.id.vPrimary, R.id.vSecondary};
        View[] views = new View[ids.length];
        // Stops at the first id not found and names it in the exception.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The root cast requires a LinearLayout.
        return new DialogCommonBinding((LinearLayout) view, (ImageView) views[0], (TextView) views[1], (TextView) views[2],
                (AppCompatButton) views[3], (AppCompatButton) views[4]);
    }
}
