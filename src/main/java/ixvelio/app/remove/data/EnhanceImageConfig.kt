/*
 * Carries the image size limits that Gson reads from JSON, split into general, upscale,
 * standard-tier and premium-tier values, plus a default instance built from the two shared
 * constants and a fixed upload size of 1200. Every field is nullable because Gson leaves a
 * property null when its key is missing from the JSON.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EnhanceImageConfig(
        @field:SerializedName("max_supported_image_size")
        val maxSupportedImageSize: Int?,
        @field:SerializedName("upscale_max_image_size")
        val upscaleMaxImageSize: Int?,
        @field:SerializedName("standard_upload_image_size")
        val standardUploadImageSize: Int?,
        @field:SerializedName("premium_upload_image_size")
        val premiumUploadImageSize: Int?,
        @field:SerializedName("standard_max_supported_image_size")
        val standardMaxSupportedImageSize: Int?,
        @field:SerializedName("premium_max_supported_image_size")
        val premiumMaxSupportedImageSize: Int?,
) {
    companion object {
        @JvmField
        val defaultConfig = EnhanceImageConfig(
                maxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
                upscaleMaxImageSize = DEFAULT_MAX_UPSCALE_SIZE,
                standardUploadImageSize = 1200,
                premiumUploadImageSize = 1200,
                standardMaxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
                premiumMaxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
        )

        /**
         * Used for both premium and standard maximum sizes in the default, so all three maximums
         * start equal.
         */
        const val DEFAULT_MAX_SUPPORTED_IMAGE_SIZE = 3000
        const val DEFAULT_MAX_UPSCALE_SIZE = 1000
    }
}
