package app.service

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's view of Firebase Remote Config: the active value of each key. */
class ConfigProvider private constructor(private val remoteConfig: FirebaseRemoteConfig) {

    /**
     * Reads the activated value. Fetched values that are not yet activated are not seen.
     */
    fun getString(key: String): String = remoteConfig.getString(key)

    /** The keys that have an in-app default. */
    fun defaults(): Set<String> = remoteConfig.getKeysByPrefix("")

    companion object {
        // Every call builds a new wrapper around the default FirebaseRemoteConfig instance.
        fun getInstance(context: Context): ConfigProvider = ConfigProvider(FirebaseRemoteConfig.getInstance())
    }
}
