/*
 * Runnable that SnackBar keeps as dismissTask: running it dismisses that snack bar and then calls
 * its onDismissed callback if one is set.
 */
package app.remove.slider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissRunnable implements Runnable {
    public final SnackBar owner;

    public DismissRunnable(SnackBar snackBar) {
        this.owner = snackBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SnackBar snackBar = this.owner;
        Intrinsics.checkNotNullParameter(snackBar, "this$0");
        snackBar.dismiss();
        // Read after dismiss() has only started the exit fade.
        Function0<Unit> callback = snackBar.onDismissed;
        if (callback != null) {
            callback.invoke();
        }
    }
}
