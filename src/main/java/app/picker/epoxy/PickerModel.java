package app.picker.epoxy;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

/**
 * Base of the picker's Epoxy models, in the shape of Epoxy's generated models under the short names the picker
 * controllers call: {@code k}, {@code l}, {@code j} set the id, {@code o()} marks a mutation, {@code d} follows the
 * adding of a model, {@code h} overrides the span size and {@code clickListener} handles a click on the whole cell.
 */
public abstract class PickerModel<H extends PickerModel.Holder> extends EpoxyModelWithHolder<H> {
    public SpanSizeOverrideCallback h;
    public View.OnClickListener clickListener;

    public PickerModel<H> k(CharSequence id) {
        id(id);
        return this;
    }

    public PickerModel<H> l(CharSequence key, CharSequence id) {
        id(key, id);
        return this;
    }

    public PickerModel<H> j(long id) {
        id(id);
        return this;
    }

    public void o() {
        onMutation();
    }

    /**
     * Called once the model has been added to the controller that builds it (the controller adds it itself);
     * the public Epoxy API has no further step, so this only checks that the model is shown.
     */
    public void d(EpoxyController controller) {
        if (!isShown()) {
            throw new IllegalStateException("Added a hidden model to " + controller);
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return h != null ? h.getSpanSize(totalSpanCount, position, itemCount) : super.getSpanSize(totalSpanCount, position, itemCount);
    }

    @Override
    public void bind(@NonNull H holder) {
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(@NonNull H holder) {
        holder.itemView.setOnClickListener(null);
    }

    /** Holds the cell's root view; subclasses find their child views in {@link #onBound(View)}. */
    public static class Holder extends EpoxyHolder {
        public View itemView;

        @Override
        protected void bindView(@NonNull View itemView) {
            this.itemView = itemView;
            onBound(itemView);
        }

        protected void onBound(View itemView) {
        }
    }
}
