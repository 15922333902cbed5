/*
 * Holds the permission dialog's views as typed fields. The constructor only stores what the caller
 * passes, with no lookup or check, and getRoot returns the root.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout dialog_permission (written by hand: the build has no binding generator). */
public final class DialogPermissionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgPermission;
    public final TextView tvPermission;
    public final LinearLayout cancel;
    public final LinearLayout goSetting;

    /**
     * The last two parameters are named vCancel and vGoSetting but are stored in the fields cancel
     * and goSetting.
     */
    public DialogPermissionBinding(ConstraintLayout root, ImageView imgPermission, TextView tvPermission, LinearLayout vCancel, LinearLayout vGoSetting) {
        this.root = root;
        this.imgPermission = imgPermission;
        this.tvPermission = tvPermission;
        this.cancel = vCancel;
        this.goSetting = vGoSetting;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
