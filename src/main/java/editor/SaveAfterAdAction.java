/*
 * Shows an interstitial ad at the save position and hands AdsService a
 * SaveHighQualityAfterAdAction. That action starts a high-quality save through the view model when
 * AdsService invokes it.
 */
package editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Shows an interstitial ad, then saves the image in high quality.
 */
public final class SaveAfterAdAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public SaveAfterAdAction(EditPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        AdsService.INSTANCE.showInterstitialAd(
                activity,
                AdsService.AdsPosition.ON_SAVE,
                new SaveHighQualityAfterAdAction(activity)
        );
        return Unit.INSTANCE;
    }
}
