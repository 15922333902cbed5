/*
 * Holds native ad settings read by Gson; each placement getter is on only when both enable and
 * that placement's own flag pass isTrue().
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import app.service.isTrue
import com.google.gson.annotations.SerializedName

@Keep
data class NativeAdsConfig(
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("home_banner")
    val homeBanner: Boolean?,
    @SerializedName("saved_image_popup")
    val savedImagePopup: Boolean?,
    @SerializedName("image_picker")
    val imagePicker: Boolean?,
) {
    /**
     * enable=false turns every placement off, whatever its own flag says.
     */
    val homeBannerEnabled get() = enable.isTrue() && homeBanner.isTrue()
    val imagePickerEnabled get() = enable.isTrue() && imagePicker.isTrue()
    val savedImagePopupEnabled get() = enable.isTrue() && savedImagePopup.isTrue()
}
