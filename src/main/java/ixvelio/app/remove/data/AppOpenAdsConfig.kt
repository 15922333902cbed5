package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves enable null, which reads as disabled.
 */
@Keep
data class AppOpenAdsConfig(
    @SerializedName("enable")
    val enable: Boolean?,
)
