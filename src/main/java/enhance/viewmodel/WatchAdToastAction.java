/*
 * Builds and shows a warning snack bar on the enhance activity with the not-watched-ads message
 * and a warning icon. It attaches separate analytics events for when the bar is shown, when it is
 * dismissed automatically and when the user closes it with a tap.
 */
package enhance.viewmodel;

import analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import app.remove.slider.SnackBar;

public final class WatchAdToastAction extends Lambda implements Function0 {
        public final EnhanceImageActivity activity;

        public WatchAdToastAction(final EnhanceImageActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            final SnackBar.Builder builder = new SnackBar.Builder();
            builder.setType(2);
            final String string = this.activity.getString(R.string.toast_not_watch_ads);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.toast_not_watch_ads)");
            builder.message = string;
            builder.icon = R.drawable.ic_warning;
            // Each of the three hooks gets its own event name, so launch, auto dismiss and tap
            // close can be told apart.
            builder.onShown = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH");
            builder.onDismissed = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS");
            builder.onCloseAction = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE");
            // All fields are set before build so the built snack bar carries them; the null second
            // argument is passed as it is.
            builder.build().show(this.activity, null);
            return Unit.INSTANCE;
        }
    }
