/*
 * Holds three nullable flags that Gson reads from the JSON keys pro, high and standard, plus a
 * default that turns all three on.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvailableTiersConfig(
        @field:SerializedName("pro")
        val pro: Boolean?,
        @field:SerializedName("high")
        val high: Boolean?,
        @field:SerializedName("standard")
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
