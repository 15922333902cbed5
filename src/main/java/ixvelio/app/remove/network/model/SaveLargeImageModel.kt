/*
 * Collects the multipart parts of a large-image save request. Each setter builds one part and
 * replaces the field it owns, so any part that is never set stays null. The three file parts are
 * built by ImageLoaders.createFileBody under the form names held in the companion object.
 */
package ixvelio.app.remove.network.model

import app.imageloader.ImageLoaders
import okhttp3.MultipartBody
import java.io.File

data class SaveLargeImageModel(
    var sessionId: MultipartBody.Part? = null,
    var originalImage: MultipartBody.Part? = null,
    var previewImage: MultipartBody.Part? = null,
    var maskBase: MultipartBody.Part? = null
) {

    /**
     * These are the multipart form field names that the file setters pass to ImageLoaders.
     */
    companion object {
        const val ORIGINAL_LARGE_IMAGE = "original_large_image"
        const val PREVIEW_IMAGE = "preview_image_to_save"
        const val PREVIEW_MASK = "preview_mask_to_save"
    }

    fun setOriginalImageFile(file: File) {
        this.originalImage = ImageLoaders.createFileBody(file, ORIGINAL_LARGE_IMAGE)
    }

    fun setPreviewImageFile(file: File) {
        this.previewImage = ImageLoaders.createFileBody(file, PREVIEW_IMAGE)
    }

    fun setPreviewMask(file: File) {
        this.maskBase = ImageLoaders.createFileBody(file, PREVIEW_MASK)
    }

    /**
     * Sent as a plain text form field named session_id, without a filename.
     */
    fun setSessionId(sessionId: String){
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }

}
