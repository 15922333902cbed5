package utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

/** The status bar's colour, to match what a screen shows under it. */
public final class SystemBarUtils {
    private SystemBarUtils() {}

    /** Colours the status bar with colorRes; darkIcons false keeps light icons (for a dark bar). */
    public static void applyStatusBarColor(Activity activity, int colorRes, boolean darkIcons) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
