/*
 * Holds the two multipart parts of an object-scan upload, each null until its setter runs; the
 * preview image is sent from its file at upload time.
 */
package ixvelio.app.remove.network.model

import java.io.File
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody

data class ScanObjectModel(
    var sessionId: MultipartBody.Part? = null,
    var originalPreviewImage: MultipartBody.Part? = null,
) {

    fun setOriginalPreviewImage(processingImageFile: File) {
        this.originalPreviewImage = MultipartBody.Part.createFormData(
            "original_preview_image",
            processingImageFile.name,
            processingImageFile.asRequestBody("image/*".toMediaType())
        )
    }

    fun setSessionId(sessionId: String){
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }

}
