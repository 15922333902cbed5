/*
 * Holds interstitial ad settings read by Gson and derives switches, each of which also requires
 * the master enable flag.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import app.service.isTrue
import com.google.gson.annotations.SerializedName

@Keep
data class InterstitialAdsConfig(
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("after_remove_times")
    val afterRemoveTimes: Int?,
    @SerializedName("on_click_save")
    val savedImagePopup: Boolean?,
    @SerializedName("on_enhancing")
    val onEnhancing: Boolean?,
) {
    companion object {
        private val defaultConfig =
            InterstitialAdsConfig(false, -1, false, false)
    }

    val afterRemoveTimesCount: Int
        get() {
            // Gives -1 when enable fails or afterRemoveTimes is null; enable=true with a count of
            // 3 gives 3.
            return if (enable.isTrue()) afterRemoveTimes ?: -1 else -1
        }

    val enhanceImageEnabled: Boolean
        get() = enable.isTrue() && onEnhancing.isTrue()
    /**
     * This flag comes from the on_click_save JSON key.
     */
    val savedImagePopupEnabled get() = enable.isTrue() && savedImagePopup.isTrue()
}
