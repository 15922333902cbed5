/*
 * Holds referrer-targeted ad settings and turns its interstitial placements on only when the
 * install referrer saved in the snap_edit preferences matches one of the configured strings.
 */
package ixvelio.app.remove.data

import android.content.Context
import androidx.annotation.Keep
import app.service.isTrue
import com.google.gson.annotations.SerializedName
import ixvelio.app.remove.IxveLioApplication

@Keep
data class ReferrerAdsConfig(
    @SerializedName("referrer_string")
    val referrerString: String?,
    @SerializedName("interstitial_ads_select_remove_object_image")
    val interstitialAdsSelectRemoveObjectImage: Boolean?,
    @SerializedName("interstitial_ads_exit_app")
    val interstitialAdsExitApp: Boolean?,
    @SerializedName("hide_ads_after_session")
    val hideAdsAfterSession: Int?,
) {
    companion object {
        /**
         * Its empty referrerString keeps both placements off.
         */
        @JvmField
        val defaultConfig = ReferrerAdsConfig(
            referrerString = "",
            interstitialAdsSelectRemoveObjectImage = false,
            interstitialAdsExitApp = false,
            hideAdsAfterSession = 3
        )
    }

    // True when the stored install referrer contains any of the comma-separated referrer strings
    private val isReferrerMatch: Boolean
        get() {
            // A null or empty referrerString yields no pieces, so nothing matches; "a,,b" becomes
            // [a, b].
            val referrers = (referrerString ?: "").split(",").filter { it.isNotEmpty() }
            // The preferences are read again for each piece on every access, so a newly stored
            // REFERRER takes effect without rebuilding the config.
            return referrers.any { referrer ->
                val savedReferrer =
                    IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .getString("REFERRER", null) ?: ""
                // A missing REFERRER becomes an empty string, which contains no non-empty piece.
                savedReferrer.contains(referrer)
            }
        }

    val interstitialAdsSelectRemoveObjectImageEnabled: Boolean
        get() = isReferrerMatch && interstitialAdsSelectRemoveObjectImage.isTrue()

    val interstitialAdsExitAppEnabled: Boolean
        get() = isReferrerMatch && interstitialAdsExitApp.isTrue()
}
