/*
 * Binds layout activity_image_picker, whose views include two Epoxy lists and a nested native-ad
 * binding. inflate creates the tree with no parent and hands it to bind. bind looks up eight child
 * ids in a fixed order, fails on the first one missing, and then casts each slot to its field type
 * by position.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;

/** View binding of layout activity_image_picker (written by hand: the build has no binding generator). */
public final class ActivityImagePickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton ibBack;
    public final View layoutSelectedAlbum;
    public final TextView tvTitle;
    public final ImageView ivToggle;
    public final EpoxyRecyclerView rvGallery;
    public final LayoutNativeAdPickerBinding adView;
    public final View layoutAlbum;
    public final EpoxyRecyclerView rvAlbum;

    public ActivityImagePickerBinding(ConstraintLayout root, ImageButton ibBack, View layoutSelectedAlbum, TextView tvTitle,
            ImageView ivToggle, EpoxyRecyclerView rvGallery, LayoutNativeAdPickerBinding adView, View layoutAlbum,
            EpoxyRecyclerView rvAlbum) {
        this.root = root;
        this.ibBack = ibBack;
        this.layoutSelectedAlbum = layoutSelectedAlbum;
        this.tvTitle = tvTitle;
        this.ivToggle = ivToggle;
        this.rvGallery = rvGallery;
        this.adView = adView;
        this.layoutAlbum = layoutAlbum;
        this.rvAlbum = rvAlbum;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityImagePickerBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's XML layout parameters are dropped and the caller
        // attaches the root.
        return bind(inflater.inflate(R.layout.activity_image_picker, null, false));
    }

    public static ActivityImagePickerBinding bind(View view) {
        // This order fixes each view's index below. Index 5 is wrapped in its own ad binding,
        // indexes 1 and 6 stay plain Views, and the rest are cast.
        int[] ids = {R.id.ibBack, R.id.layoutSelectedAlbum, R.id.tvTitle, R.id.ivToggle, R.id.rvGallery, R.id.adView,
                R.id.layoutAlbum, R.id.rvAlbum};
        View[] views = new View[ids.length];
        // Ids are checked one at a time. If only rvGallery were absent, the loop would stop at
        // index 4 and the exception would name that id.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Casts go by position, so reordering the ids without the casts gives a ClassCastException
        // or a view in the wrong field. The root must be a ConstraintLayout.
        return new ActivityImagePickerBinding((ConstraintLayout) view, (ImageButton) views[0], views[1], (TextView) views[2],
                (ImageView) views[3], (EpoxyRecyclerView) views[4], LayoutNativeAdPickerBinding.bind(views[5]), views[6],
                (EpoxyRecyclerView) views[7]);
    }
}
