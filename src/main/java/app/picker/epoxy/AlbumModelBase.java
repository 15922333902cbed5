package app.picker.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import ixvelio.app.remove.R;
import model.Album;

/** A row of the album drop-down: the album's newest picture, its name and how many pictures it holds. */
public abstract class AlbumModelBase extends PickerModel<AlbumModelBase.Holder> {
    public Album album;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_album;
    }

    @Override
    public void bind(@NonNull Holder holder) {
        super.bind(holder);
        // album must be set before binding, because a null album throws here.
        holder.name.setText(album.name);
        // The count is converted to a String first, because an int passed to setText is read as a
        // string resource id.
        holder.count.setText(String.valueOf(album.count));
        // Glide.with(view) ties the load to that view. into() cancels any earlier load into the
        // same recycled view, so it cannot show another album's cover.
        Glide.with(holder.cover).load(album.cover).centerCrop().into(holder.cover);
    }

    @Override
    protected Holder createNewHolder(android.view.ViewParent parent) {
        return new Holder();
    }

    /** Like Epoxy's generated models: equal when the bound values are, so a changed value is bound again. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AlbumModelBase) || !super.equals(o)) {
            return false;
        }
        AlbumModelBase that = (AlbumModelBase) o;
        // Listeners are compared only by presence, so a new listener object by itself does not
        // force a rebind.
        return java.util.Objects.equals(album, that.album) && (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(super.hashCode(), album, clickListener == null);
    }

    public static class Holder extends PickerModel.Holder {
        public ImageView cover;
        public TextView name;
        public TextView count;

        @Override
        protected void onBound(View itemView) {
            cover = itemView.findViewById(R.id.ivCover);
            name = itemView.findViewById(R.id.tvName);
            count = itemView.findViewById(R.id.tvCount);
        }
    }
}
