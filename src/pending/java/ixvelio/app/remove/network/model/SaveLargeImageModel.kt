package ixvelio.app.remove.network.model

import app.imageloader.ImageLoaders
import me.z_2
import java.io.File

data class SaveLargeImageModel(
    var sessionId: z_2.c_2? = null,
    var originalImage: z_2.c_2? = null,
    var previewImage: z_2.c_2? = null,
    var maskBase: z_2.c_2? = null
) {

    /**
     * Multipart part names for each uploaded file; the receiving side reads parts by these names,
     * so changing one breaks the upload.
     */
    companion object {
        const val ORIGINAL_LARGE_IMAGE = "original_large_image"
        const val PREVIEW_IMAGE = "preview_image_to_save"
        const val PREVIEW_MASK = "preview_mask_to_save"
    }

    /**
     * Each setter replaces the previous part, so calling twice keeps only the last file. Fields
     * stay null until set.
     */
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
     * Session id travels as a plain form part named "session_id".
     */
    fun setSessionId(sessionId: String){
        this.sessionId = z_2.c_2.b("session_id", sessionId)
    }

}
