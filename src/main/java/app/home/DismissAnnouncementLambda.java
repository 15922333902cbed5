/*
 * Zero-argument callback that dismisses the enhance announcement on the activity's view model and
 * then re-runs the next-content check.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class DismissAnnouncementLambda extends Lambda implements Function0 {
    public final HomeActivity activity;

    public DismissAnnouncementLambda(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Dismissal comes first, so the check that follows runs on state where the announcement is
        // already dismissed.
        this.activity.getViewModel().dismissContent(HomeViewModel.HomeEvent.EnhanceAnnouncement.INSTANCE);
        this.activity.getViewModel().checkAndShowNextContent();
        return Unit.INSTANCE;
    }
}
