/*
 * Holds object-removal settings read by Gson, with fallback values in default.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import app.service.isTrue
import com.google.gson.annotations.SerializedName

@Keep
data class RemoveObjectConfig(
    @SerializedName("save_image_local")
    val saveImageLocal: Boolean?,
    @SerializedName("standard_dimension")
    val standardDimension: Int?,
    @SerializedName("high_dimension")
    val highDimension: Int?,
    @SerializedName("pro_dimension")
    val proDimension: Int?,
) {
    companion object {
        /**
         * The defaults turn local saving off and set the standard, high and pro dimensions to
         * 1200, 1920 and 3000.
         */
        @JvmField
        val default = RemoveObjectConfig(false, 1200, 1920, 3000)
    }

    /**
     * This is off unless saveImageLocal passes isTrue().
     */
    val saveImageLocalEnable get() = saveImageLocal.isTrue()
}
