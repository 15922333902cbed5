/*
 * Collects the multipart parts of an erase request: each setter turns a file, a mask list or a
 * session string into a form part held in a nullable property, and any part never set stays null.
 */
package ixvelio.app.remove.network.model

import app.imageloader.ImageLoaders
import com.google.gson.Gson
import java.io.File
import okhttp3.MultipartBody

data class EraseObjectModel(
    var sessionId: MultipartBody.Part? = null,
    var originalImage: MultipartBody.Part? = null,
    var maskBase: MultipartBody.Part? = null,
    var maskBrush: MultipartBody.Part? = null,
    var maskObjects: MultipartBody.Part? = null,
) {

    fun setMaskBase(maskBaseFile: File) {
        maskBase = ImageLoaders.createFileBody(
            maskBaseFile,
            MASK_BASE
        )
    }

    fun setMaskBrush(maskBrushFile: File) {
        maskBrush = ImageLoaders.createFileBody(
            maskBrushFile,
            MASK_BRUSH
        )
    }

    /**
     * Gson serializes the list by field, so each entry becomes an object with box and mask keys,
     * and the whole list travels as one text field rather than a file.
     */
    fun setMaskObjects(selectedMasks: List<MaskObject>) {
        val jsonString = Gson().toJson(selectedMasks)
        maskObjects = MultipartBody.Part.createFormData(
            MASK_OBJECTS,
            jsonString
        )
    }

    fun setOriginalPreviewImage(processingImageFile: File) {
        originalImage = ImageLoaders.createFileBody(
            processingImageFile,
            ORIGINAL_PREVIEW_IMAGE
        )
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = MultipartBody.Part.createFormData(
            "session_id",
            sessionId
        )
    }

    /**
     * Part names for the request; the session part uses the literal session_id instead of a
     * constant here.
     */
    companion object {
        const val MASK_BASE = "mask_base"
        const val MASK_BRUSH = "mask_brush"
        const val MASK_OBJECTS = "mask_objects"
        const val ORIGINAL_PREVIEW_IMAGE = "original_preview_image"
    }
}
