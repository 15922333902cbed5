/*
 * Reads and writes string and long values in the private "snap_edit" preferences of the context
 * passed in. Writes use apply, so they return before the value reaches disk.
 */
package prefs;

import android.content.Context;

import app.AppContext;

/** The app's "snap_edit" preferences. */
public final class PreferenceHelper {
    public static final PreferenceHelper INSTANCE = new PreferenceHelper();

    private PreferenceHelper() {}

    /**
     * The application context from AppContext, for callers that hold no context.
     */
    public Context getContext() {
        return AppContext.INSTANCE.getAppContext();
    }

    public String getString(Context context, String key) {
        return context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString(key, null);
    }

    public void putString(Context context, String key, String value) {
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public void putLong(Context context, String key, long value) {
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
