package app.remove.slider;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** After the banner is laid out: fades it in and schedules the auto-dismiss (DismissRunnable). */
public final class ShowListener extends Lambda<Unit> implements Function1<View, Unit> {
    /** How long the banner stays before it fades out by itself. */
    public static final long SHOW_MILLIS = 3000L;

    public final SnackBar owner;
    public final Activity activity;

    public ShowListener(SnackBar owner, Activity activity) {
        // Arity 1: the lambda takes the one laid-out View.
        super(1);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public Unit invoke(View root) {
        // With no view or no animation the banner shows without the fade.
        if (owner.snackView != null && owner.enterAnimation != null) {
            owner.snackView.startAnimation(owner.enterAnimation);
        }
        if (owner.rootView != null) {
            // dismissTask runs after SHOW_MILLIS (3000 ms). Without a rootView nothing dismisses
            // the banner by itself.
            owner.rootView.postDelayed(owner.dismissTask, SHOW_MILLIS);
        }
        return Unit.INSTANCE;
    }
}
