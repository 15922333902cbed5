package util;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

/** Runs its action once, on the view's next layout pass, then unregisters itself. */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Function1<View, ?> action;

    public GlobalLayoutListener(View view, Function1<View, ?> action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onGlobalLayout() {
        // It is removed before the action runs, so a layout the action starts does not run it
        // again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        action.invoke(view);
    }
}
