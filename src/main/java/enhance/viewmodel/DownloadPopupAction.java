/*
 * Zero-argument function object that opens the premium plan screen through the activity's premium
 * launcher, using the same source string that EnhanceResultHandler compares against on a
 * successful result to trigger a gallery save.
 */
package enhance.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class DownloadPopupAction extends Lambda implements Function0 {
        public final EnhanceImageActivity activity;

        public DownloadPopupAction(final EnhanceImageActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            // The result arrives through the launcher's registered callback, not here; null means
            // no launch options.
            activity.premiumLauncher.launch(PremiumPlanActivity.newIntent(activity, "select_enhance_download_popup"), null);
            return Unit.INSTANCE;
        }
    }
