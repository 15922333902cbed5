package preference

import android.content.Context
import prefs.PreferenceUtils

/** Writes one flag to a named preferences file (the editor keeps its flags in "snap_edit"). */
object PreferenceHelper {
    /**
     * The file name and mode are passed straight through, so the mode is one of the Context.MODE_*
     * values.
     */
    fun saveBoolean(context: Context, name: String, mode: Int, key: String, value: Boolean) =
        PreferenceUtils.putBoolean(context, name, mode, key, value)
}
