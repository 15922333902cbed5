package util

import android.content.Context
import android.content.SharedPreferences
import app.AppContext

/** The app's "snap_edit" preferences. */
object PrefsManager {
    /**
     * This is looked up on every call; the platform hands back the same cached instance for one
     * file name.
     */
    fun prefs(): SharedPreferences = AppContext.appContext.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    fun getString(prefs: SharedPreferences, key: String): String? = prefs.getString(key, null)

    /** The home screen clears "first_launch" when it first opens. */
    fun hasOpened(): Boolean = !prefs().getBoolean("first_launch", true)
}
