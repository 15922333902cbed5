/*
 * Holds the detected-objects panel's views as typed fields. The constructor only stores what it is
 * given and does no lookup of its own, so the caller must find each view in the layout and pass
 * them in parameter order. getRoot hands back the stored root.
 */
package bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout detected_object_layout, the detected-objects panel (written by hand: the build has no binding generator). */
public final class DetectedObjectsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnOther;
    public final Button btnPeople;
    public final ImageView imgClose;
    public final RecyclerView rcvObjects;
    public final TextView tvDetectedObject;
    public final ConstraintLayout vDetectedObjects;
    public final LinearLayout vNoObjects;

    /**
     * Each argument is stored as given, null included. Nothing is searched or checked here, so a
     * wrong or missing view only shows up when a field is used.
     */
    public DetectedObjectsBinding(ConstraintLayout root, Button btnOther, Button btnPeople, ImageView imgClose,
            RecyclerView rcvObjects, TextView tvDetectedObject, ConstraintLayout vDetectedObjects, LinearLayout vNoObjects) {
        this.root = root;
        this.btnOther = btnOther;
        this.btnPeople = btnPeople;
        this.imgClose = imgClose;
        this.rcvObjects = rcvObjects;
        this.tvDetectedObject = tvDetectedObject;
        this.vDetectedObjects = vDetectedObjects;
        this.vNoObjects = vNoObjects;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
