/*
 * Zero-argument callback that forwards to the activity's exit handling and returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class ExitAppLambda extends Lambda implements Function0 {
    public final HomeActivity activity;

    public ExitAppLambda(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // All exit behaviour lives in handleExitApp, so this lambda can be passed wherever a
        // Function0 is expected.
        this.activity.handleExitApp();
        return Unit.INSTANCE;
    }
}
