package editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Saves the image to the gallery once the interstitial ad is done.
 */
public final class SaveCompleteAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public SaveCompleteAction(EditPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Gallery save run after the ad; no loading popup is shown here.
        activity.getViewModel().saveImageToGallery();
        return Unit.INSTANCE;
    }
}
