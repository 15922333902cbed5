package editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Saves the large image in high quality once the interstitial ad is done.
 */
public final class SaveHighQualityAfterAdAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public SaveHighQualityAfterAdAction(EditPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Same call as SaveHighQualityAction.
        activity.getViewModel().saveLargeImageToGallery(ImageQuality.HIGH, false);
        return Unit.INSTANCE;
    }
}
