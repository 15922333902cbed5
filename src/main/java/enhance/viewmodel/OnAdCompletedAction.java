/*
 * Zero-argument callback passed to the interstitial ad call in ShowEnhancingAdAction; invoking it
 * asks the activity's view model to save the image to the gallery.
 */
package enhance.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class OnAdCompletedAction extends Lambda implements Function0 {
        public final EnhanceImageActivity activity;

        public OnAdCompletedAction(final EnhanceImageActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            this.activity.getViewModel().saveImageToGallery();
            return Unit.INSTANCE;
        }
    }
