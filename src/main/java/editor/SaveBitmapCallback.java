/*
 * Receives a prompt bitmap and starts an erase in the view model, using the pad's currently
 * selected ids and object types. The activity binding is read twice, once for the ids and once for
 * the types, and each read throws if the binding is not yet initialized.
 */
package editor;

import android.graphics.Bitmap;

import databinding.EditPhotoBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Erases the selected objects using the given bitmap.
 */
public final class SaveBitmapCallback extends Lambda implements Function1 {
    public final EditPhotoActivity activity;

    public SaveBitmapCallback(EditPhotoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object bitmapObj) {
        Bitmap erasePromptBitmap = (Bitmap) bitmapObj;

        EditPhotoViewModel viewModel = activity.getViewModel();
        EditPhotoBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        List<String> selectedIds = binding.ixveLioPadView.getSelectedIds();
        EditPhotoBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The ids and types are read from the pad at call time, so the erase covers whatever is
        // selected when the bitmap arrives.
        viewModel.erase(selectedIds, binding2.ixveLioPadView.getSelectedObjectTypes(), erasePromptBitmap);

        return Unit.INSTANCE;
    }
}
