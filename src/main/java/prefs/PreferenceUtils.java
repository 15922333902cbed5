package prefs;

import android.content.Context;

/** Writes one value into a named preferences file (in the background, with apply). */
public final class PreferenceUtils {
    private PreferenceUtils() {}

    public static void putBoolean(Context context, String name, int mode, String key, boolean value) {
        // apply returns before the disk write ends; reads through the same preferences see the
        // value at once.
        context.getSharedPreferences(name, mode).edit().putBoolean(key, value).apply();
    }
}
