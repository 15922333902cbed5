/*
 * Shows a loading popup with the saving message and then asks the view model to save the image to
 * the gallery.
 */
package editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Shows the saving progress and saves the image to the gallery.
 */
public final class SaveImageClickAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public SaveImageClickAction(EditPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        String loadingMessage = activity.getString(R.string.popup_loading_save_image);
        Intrinsics.checkNotNullExpressionValue(loadingMessage, "getString(R.string.popup_loading_save_image)");
        // The popup is shown before the save request, so it is already up while the save runs;
        // this action does not hide it.
        activity.showLoading(loadingMessage);
        activity.getViewModel().saveImageToGallery();
        return Unit.INSTANCE;
    }
}
