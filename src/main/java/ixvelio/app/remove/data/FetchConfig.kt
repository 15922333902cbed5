/*
 * Groups the fetch, timeout, token duration, watermark, suggestion and app-version settings that
 * Gson reads from JSON into one nullable-field data class. The key names carry the units (hours,
 * seconds, minutes), and the Kotlin names keep those units. A static default gives zero fetch
 * interval and zero fetch timeout, a five-minute token duration, a fifteen-second request timeout,
 * no watermark, and "1.0.0" for all three version fields.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FetchConfig(
        @field:SerializedName("fetch_interval_in_hour")
        val fetchIntervalInHours: Long?,
        @field:SerializedName("fetch_timeout_in_second")
        val fetchTimeoutInSeconds: Long?,
        @field:SerializedName("jwt_duration_in_min")
        val jwtDurationInMinutes: Int?,
        @field:SerializedName("request_timeout_in_second")
        val requestTimeoutInSecond: Long?,
        @field:SerializedName("enable_watermark")
        val enableWaterMark: Boolean?,
        @field:SerializedName("hide_suggestion_images_after_saved")
        val hideSuggestionImagesAfterSaved: Int?,
        @field:SerializedName("min_force_update_app_version")
        val minForceUpdateAppVersion: String?,
        @field:SerializedName("min_suggested_app_version")
        val minSuggestedAppVersion: String?,
        @field:SerializedName("latest_app_version")
        val latestAppVersion: String?,
) {

    companion object {
        @JvmField
        val defaultConfig = FetchConfig(
                fetchIntervalInHours = 0L,
                fetchTimeoutInSeconds = 0L,
                jwtDurationInMinutes = 5,
                requestTimeoutInSecond = DEFAULT_REQUEST_TIMEOUT_IN_SECOND,
                enableWaterMark = false,
                hideSuggestionImagesAfterSaved = DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED,
                minForceUpdateAppVersion = "1.0.0",
                minSuggestedAppVersion = "1.0.0",
                latestAppVersion = "1.0.0",
        )

        /**
         * Also used as the default request timeout above, so callers can reach the value without
         * building a config.
         */
        const val DEFAULT_REQUEST_TIMEOUT_IN_SECOND = 15L
        /**
         * Shared with the default instance's hideSuggestionImagesAfterSaved, which is an Int
         * count.
         */
        const val DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED = 3
    }
}
