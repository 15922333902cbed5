package editor;

import analytics.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

import app.remove.slider.SnackBar;

/**
 * Shows a warning toast that the ad was not watched.
 */
public final class WatchAdsToastAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public WatchAdsToastAction(EditPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        SnackBar.Builder builder = new SnackBar.Builder();
        // Type 2 is passed unchanged to the builder and used here together with the warning icon.
        builder.setType(2);
        String toastMessage = activity.getString(R.string.toast_not_watch_ads);
        Intrinsics.checkNotNullExpressionValue(toastMessage, "getString(R.string.toast_not_watch_ads)");
        builder.message = toastMessage;
        builder.icon = R.drawable.ic_warning;
        // Each toast outcome logs its own event: shown, dismissed on its own, or closed by a tap.
        builder.onShown = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH");
        builder.onDismissed = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS");
        builder.onCloseAction = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE");
        SnackBar toast = builder.build();
        // Shown on the activity with no extra argument.
        toast.show(activity, null);
        return Unit.INSTANCE;
    }
}
