/*
 * An Epoxy model for a section header in the picker grid. bind fills the title and subtitle and
 * shows or hides the icon, while equals and hashCode compare every bound field so Epoxy rebinds a
 * header whose values changed. The base class sets the click listener on bind, and the holder
 * looks up its three views once Epoxy hands it the view.
 */
package app.picker.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ixvelio.app.remove.R;

/** A section header of the grid: an optional icon (iconRes -1 hides it), a title and a subtitle. */
public class HeaderModel extends PickerModel<HeaderModel.Holder> {
    public String title;
    public int iconRes = -1;
    public String subtitle;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_header;
    }

    @Override
    protected Holder createNewHolder(android.view.ViewParent parent) {
        return new Holder();
    }

    @Override
    public void bind(@NonNull Holder holder) {
        super.bind(holder);
        holder.title.setText(title);
        holder.subtitle.setText(subtitle);
        // Visibility is set on every bind because rows are recycled: a reused row that showed an
        // icon must hide it again.
        holder.icon.setVisibility(iconRes == -1 ? View.GONE : View.VISIBLE);
        if (iconRes != -1) {
            holder.icon.setImageResource(iconRes);
        }
    }

    /** Like Epoxy's generated models: equal when the bound values are, so a changed value is bound again. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof HeaderModel) || !super.equals(o)) {
            return false;
        }
        HeaderModel that = (HeaderModel) o;
        // Listeners count only as set or unset, so swapping one listener for another does not
        // trigger a rebind.
        return java.util.Objects.equals(title, that.title) && java.util.Objects.equals(iconRes, that.iconRes) && java.util.Objects.equals(subtitle, that.subtitle) && (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(super.hashCode(), title, iconRes, subtitle, clickListener == null);
    }

    public static class Holder extends PickerModel.Holder {
        public TextView title;
        public TextView subtitle;
        public ImageView icon;

        @Override
        protected void onBound(View itemView) {
            title = itemView.findViewById(R.id.tvTitle);
            subtitle = itemView.findViewById(R.id.tvSubtitle);
            icon = itemView.findViewById(R.id.ivIcon);
        }
    }
}
