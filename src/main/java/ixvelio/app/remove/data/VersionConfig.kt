/*
 * Models a Gson-parsed remote version check and decides whether to prompt an update. Status 2 asks
 * for a forced update and status 1 for an optional one; each applies only while the hardcoded
 * version 2.2.0, after toVersionCode, is at or below maxVersionShow.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import extensions.toVersionCode

@Keep
data class VersionConfig(
    @SerializedName("status")
    val status: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("max_version_show")
    val maxVersionShow: String?,
    @SerializedName("url_update")
    val url: String?
) {
    fun isForceUpdate(): Boolean {
        if (status == 2) {
            val currentVersionCode = "2.2.0".toVersionCode()
            // Without a max version, the fallback Int.MAX_VALUE makes the prompt show for any
            // version.
            val versionCodeShow = maxVersionShow?.toVersionCode() ?: Int.MAX_VALUE
            if (currentVersionCode <= versionCodeShow)
                return true
        }
        return false
    }

    fun isNewUpdate(): Boolean {
        if (status == 1) {
            val currentVersionCode = "2.2.0".toVersionCode()
            val versionCodeShow = maxVersionShow?.toVersionCode() ?: Int.MAX_VALUE
            if (currentVersionCode <= versionCodeShow)
                return true
        }
        return false
    }

}
