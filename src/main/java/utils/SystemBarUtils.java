package utils;

import android.app.Activity;

import app.service.BarColorKt;

/** The status bar's colour, to match what a screen shows under it. */
public final class SystemBarUtils {
    private SystemBarUtils() {}

    /** Colours the status bar with colorRes; darkIcons false keeps light icons (for a dark bar). */
    public static void applyStatusBarColor(Activity activity, int colorRes, boolean darkIcons) {
        // All the work is in BarColorKt.setBarColor; this only gives Java callers a static entry
        // point.
        BarColorKt.setBarColor(activity, colorRes, darkIcons);
    }
}
