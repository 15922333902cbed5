/*
 * Starts a rewarded ad at the ON_SAVE_ENHANCE position and gives AdsService three callbacks, all
 * bound to the same activity. DismissAction saves the image, WatchAdToastAction shows the
 * not-watched warning toast, and ShowEnhancingAdAction shows an interstitial whose completion also
 * saves.
 */
package enhance.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class ShowOnSaveAdAction extends Lambda implements Function0 {
        public final EnhanceImageActivity activity;

        public ShowOnSaveAdAction(final EnhanceImageActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            // showRewardedAd decides which of the three callbacks runs and when.
            AdsService.instance.showRewardedAd(this.activity, AdsService.AdsPosition.ON_SAVE_ENHANCE, new DismissAction(this.activity), new WatchAdToastAction(this.activity), new ShowEnhancingAdAction(this.activity));
            return Unit.INSTANCE;
        }
    }
