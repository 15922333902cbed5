package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are nullable, so a missing key leaves null; defaultConfig supplies the fallback with
 * every tier enabled.
 */
@Keep
data class AvailableTiersConfig(
        @field:b_2("pro")
        val pro: Boolean?,
        @field:b_2("high")
        val high: Boolean?,
        @field:b_2("standard")
        val standard: Boolean?,
) {
    companion object {
        @JvmField
        val defaultConfig = AvailableTiersConfig(
                pro = true,
                high = true,
                standard = true,
        )
    }
}
