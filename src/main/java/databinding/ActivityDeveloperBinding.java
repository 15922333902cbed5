/*
 * Inflates layout activity_developer and exposes its close button and info text as typed fields.
 * inflate builds the tree without a parent, looks up both children by id, and throws if either is
 * absent, so a binding made through inflate has both of them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/** View binding of layout activity_developer (written by hand: the build has no binding generator). */
public final class ActivityDeveloperBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton ibClose;
    public final TextView tvInfo;

    public ActivityDeveloperBinding(LinearLayout root, ImageButton ibClose, TextView tvInfo) {
        this.root = root;
        this.ibClose = ibClose;
        this.tvInfo = tvInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityDeveloperBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are dropped. The caller
        // attaches the returned root itself.
        View view = inflater.inflate(R.layout.activity_developer, null, false);
        ImageButton ibClose = ViewBindings.findChildViewById(view, R.id.ibClose);
        TextView tvInfo = ViewBindings.findChildViewById(view, R.id.tvInfo);
        // A failed lookup means the layout and this class disagree. Throwing here stops at
        // creation instead of at the first use of the view.
        if (ibClose == null || tvInfo == null) {
            throw new NullPointerException("Missing required view in activity_developer");
        }
        // The cast requires the layout's outermost view to be a LinearLayout; any other root type
        // throws ClassCastException.
        return new ActivityDeveloperBinding((LinearLayout) view, ibClose, tvInfo);
    }
}
