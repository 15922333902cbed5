package app.service;

import android.app.Activity;

/** Screen-level helpers. */
public final class ActivityUtils {
    private ActivityUtils() {}

    /** The screen's content is shown (the enhanced picture is in place): reports the screen fully drawn. */
    public static void onContentLoaded(Activity activity) {
        try {
            // Called when the content is shown, not at the first frame, so the reported time
            // includes loading the picture.
            activity.reportFullyDrawn();
        } catch (SecurityException ignored) {
            // reportFullyDrawn may need a permission on some versions; the report is optional.
        }
    }
}
