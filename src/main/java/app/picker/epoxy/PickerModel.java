package app.picker.epoxy;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

/**
 * Base of the picker's Epoxy models, in the shape of Epoxy's generated models: the picker controllers set the id
 * and span size through Epoxy's own id and spanSizeOverride, {@code notifyMutation()} marks a mutation,
 * {@code checkAdded} follows the adding of a model and {@code clickListener} handles a click on the whole cell.
 */
public abstract class PickerModel<H extends PickerModel.Holder> extends EpoxyModelWithHolder<H> {
    public View.OnClickListener clickListener;

    public void notifyMutation() {
        // Public wrapper over Epoxy's protected onMutation, which Epoxy uses to catch changes made
        // to a model after it was added.
        onMutation();
    }

    /**
     * Called once the model has been added to the controller that builds it (the controller adds it itself);
     * the public Epoxy API has no further step, so this only checks that the model is shown.
     */
    public void checkAdded(EpoxyController controller) {
        if (!isShown()) {
            throw new IllegalStateException("Added a hidden model to " + controller);
        }
    }

    @Override
    public void bind(@NonNull H holder) {
        // The listener is set on every bind, even when null, so a recycled view never keeps the
        // previous model's listener.
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(@NonNull H holder) {
        // Cleared on unbind so a view that is no longer bound stops calling this model's listener.
        holder.itemView.setOnClickListener(null);
    }

    /** Holds the cell's root view; subclasses find their child views in {@link #onBound(View)}. */
    public static class Holder extends EpoxyHolder {
        public View itemView;

        @Override
        protected void bindView(@NonNull View itemView) {
            this.itemView = itemView;
            // itemView is stored before onBound runs, so subclasses can already use it there.
            onBound(itemView);
        }

        protected void onBound(View itemView) {
        }
    }
}
