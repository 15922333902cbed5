/*
 * Starts a rewarded ad at the save position and gives AdsService three callbacks. They are a
 * high-quality save, a warning toast about the unwatched ad, and a path that shows an interstitial
 * before a high-quality save.
 */
package editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Starts the rewarded ad flow for saving the image.
 */
public final class ShowSaveAdsAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public ShowSaveAdsAction(EditPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        AdsService.INSTANCE.showRewardedAd(
                activity,
                AdsService.AdsPosition.ON_SAVE,
                new SaveHighQualityAction(activity),
                new WatchAdsToastAction(activity),
                new SaveAfterAdAction(activity)
        );
        return Unit.INSTANCE;
    }
}
