package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout progress_dialog (written by hand: the build has no binding generator). */
public final class ProgressDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView content;
    public final ImageView spinner;

    /**
     * Takes the dialog layout's already-found views. Nothing is looked up or checked here.
     */
    public ProgressDialogBinding(ConstraintLayout root, TextView content, ImageView spinner) {
        this.root = root;
        this.content = content;
        this.spinner = spinner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
