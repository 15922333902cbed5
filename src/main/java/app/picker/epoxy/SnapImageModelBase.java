package app.picker.epoxy;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import ixvelio.app.remove.R;

/** A picture cell of the picker grid (gallery image or sample), loaded from its Uri. */
public abstract class SnapImageModelBase extends PickerModel<SnapImageModelBase.Holder> {
    public Uri imageUri;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_snap_image;
    }

    @Override
    public void bind(@NonNull Holder holder) {
        super.bind(holder);
        // into() cancels the previous request on this recycled view, so a slow earlier load cannot
        // show the wrong picture.
        Glide.with(holder.image).load(imageUri).centerCrop().into(holder.image);
    }

    @Override
    protected Holder createNewHolder(android.view.ViewParent parent) {
        return new Holder();
    }

    /** Like Epoxy's generated models: equal when the bound values are, so a changed value is bound again. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SnapImageModelBase) || !super.equals(o)) {
            return false;
        }
        SnapImageModelBase that = (SnapImageModelBase) o;
        // Uri equality decides whether to rebind. An unchanged Uri skips a new Glide load when the
        // models are rebuilt.
        return java.util.Objects.equals(imageUri, that.imageUri) && (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(super.hashCode(), imageUri, clickListener == null);
    }

    public static class Holder extends PickerModel.Holder {
        public ImageView image;

        @Override
        protected void onBound(View itemView) {
            image = itemView.findViewById(R.id.ivImage);
        }
    }
}
