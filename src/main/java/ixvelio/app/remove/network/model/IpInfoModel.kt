package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The IP lookup's answer; only the country code is read.
 */
@Keep
data class IpInfoModel(
    @SerializedName("country")
    val country: String?,
)
