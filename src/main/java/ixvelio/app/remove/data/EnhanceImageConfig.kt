package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class EnhanceImageConfig(
        @field:b_2("max_supported_image_size")
        val maxSupportedImageSize: Int?,
        @field:b_2("upscale_max_image_size")
        val upscaleMaxImageSize: Int?,
        @field:b_2("standard_upload_image_size")
        val standardUploadImageSize: Int?,
        @field:b_2("premium_upload_image_size")
        val premiumUploadImageSize: Int?,
        @field:b_2("standard_max_supported_image_size")
        val standardMaxSupportedImageSize: Int?,
        @field:b_2("premium_max_supported_image_size")
        val premiumMaxSupportedImageSize: Int?,
) {
    companion object {
        /**
         * JvmField exposes defaultConfig as a plain static field for Java callers instead of a
         * getter.
         */
        @JvmField
        val defaultConfig = EnhanceImageConfig(
                maxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
                upscaleMaxImageSize = DEFAULT_MAX_UPSCALE_SIZE,
                standardUploadImageSize = 1200,
                premiumUploadImageSize = 1200,
                standardMaxSupportedImageSize = 3000,
                premiumMaxSupportedImageSize = 3000,
        )

        /**
         * 3000 matches standardMaxSupportedImageSize and premiumMaxSupportedImageSize in
         * defaultConfig; upload sizes default lower at 1200.
         */
        const val DEFAULT_MAX_SUPPORTED_IMAGE_SIZE = 3000
        /**
         * Upscale limit is 1000, a third of the 3000 supported size.
         */
        const val DEFAULT_MAX_UPSCALE_SIZE = 1000
    }
}
