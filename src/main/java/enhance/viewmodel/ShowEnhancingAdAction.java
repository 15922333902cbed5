/*
 * Zero-argument action that shows an interstitial ad at the ENHANCING position and passes it an
 * OnAdCompletedAction, whose invocation saves the image to the gallery.
 */
package enhance.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class ShowEnhancingAdAction extends Lambda implements Function0 {
        public final EnhanceImageActivity activity;

        public ShowEnhancingAdAction(final EnhanceImageActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            // A new completion callback bound to the same activity is built on every call.
            AdsService.instance.showInterstitialAd(this.activity, AdsService.AdsPosition.ENHANCING, new OnAdCompletedAction(this.activity));
            return Unit.INSTANCE;
        }
    }
