/*
 * Reacts to combined paging load states for the picker list. Once the append side reports that
 * pagination has ended, it asks the activity's Epoxy controller to rebuild its models.
 */
package app.picker;

import androidx.paging.CombinedLoadStates;
import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class ImagePickerModelRefresher extends Lambda<Object> implements Function1<Object, Object> {

    public final ImagePickerActivity activity;

    public ImagePickerModelRefresher(ImagePickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object state) {
        CombinedLoadStates it = (CombinedLoadStates) state;
        Intrinsics.checkNotNullParameter(it, "it");

        // Only the end of appending triggers a rebuild. Refresh and prepend states, and appends
        // that are still loading, do nothing.
        if (it.getAppend().getEndOfPaginationReached()) {
            ImagePickerActivity activity = this.activity;
            EpoxyController controller = activity.imagePickerController;
            if (controller != null) {
                controller.requestModelBuild();
            } else {
                // Reached only when the controller was never assigned. The Kotlin helper throws
                // here, so the throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("imagePickerController");
                throw null;
            }
        }

        return Unit.INSTANCE;
    }
}
