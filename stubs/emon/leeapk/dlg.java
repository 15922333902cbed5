package emon.leeapk;

import android.app.Activity;

/** Stand-in for an outside dialog hook called first in HomeActivity.onCreate; it does nothing here. */
public final class dlg {
    private dlg() {}

    public static void mods(Activity activity) {}
}
