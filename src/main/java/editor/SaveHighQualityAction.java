package editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Saves the large image in high quality.
 */
public final class SaveHighQualityAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public SaveHighQualityAction(EditPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Passes HIGH quality, with no image view on screen.
        activity.getViewModel().saveLargeImageToGallery(ImageQuality.HIGH, false);
        return Unit.INSTANCE;
    }
}
