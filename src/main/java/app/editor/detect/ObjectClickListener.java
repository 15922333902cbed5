/*
 * Handles a click on one detected-object row, holding the adapter, the row's model and the
 * position the row was bound at. A click on an object whose mask id is in removedIds does nothing;
 * otherwise the selected flag is flipped through setObjectSelected and the new state is passed on
 * to selectionListener.
 */
package app.editor.detect;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.network.model.DetectObjectModel;

public final class ObjectClickListener implements View.OnClickListener {
    public final DetectedObjectAdapter adapter;
    public final DetectObjectModel model;
    public final int position;

    public ObjectClickListener(DetectedObjectAdapter adapter, DetectObjectModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetectedObjectAdapter detectedObjectAdapter = this.adapter;
        DetectObjectModel detectObjectModel = this.model;
        int position = this.position;
        Intrinsics.checkNotNullParameter(detectedObjectAdapter, "this$0");
        Intrinsics.checkNotNullParameter(detectObjectModel, "$obj");
        // Removed objects can no longer be toggled
        if (!detectedObjectAdapter.removedIds.contains(detectObjectModel.getMaskId())) {
            // The new state comes from the list entry at the stored position, not from the held
            // model; a row that shows as selected gives false.
            boolean selected = !detectedObjectAdapter.items.get(position).isSelected();
            detectedObjectAdapter.setObjectSelected(detectObjectModel.getMaskId(), selected);
            // The listener runs after the adapter has updated, so it sees the new selection set.
            Function2<? super String, ? super Boolean, Unit> listener = detectedObjectAdapter.selectionListener;
            if (listener != null) {
                listener.invoke(detectObjectModel.getMaskId(), Boolean.valueOf(selected));
            }
        }
    }
}
