package ixvelio.app.remove.network.model

import app.imageloader.ImageLoaders
import com.google.gson.Gson
import java.io.File
import me.z_2

/**
 * Each part stays null until its setter runs, so only the parts that were set carry a value.
 */
data class EraseObjectModel(
    var sessionId: z_2.c_2? = null,
    var originalImage: z_2.c_2? = null,
    var maskBase: z_2.c_2? = null,
    var maskBrush: z_2.c_2? = null,
    var maskObjects: z_2.c_2? = null,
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
     * Gson serializes each MaskObject by its fields ("box", "mask"), not through the toString
     * override; an empty list yields "[]".
     */
    fun setMaskObjects(selectedMasks: List<MaskObject>) {
        val jsonString = Gson().toJson(selectedMasks)
        maskObjects = z_2.c_2.b(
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

    /**
     * The part name "session_id" matches the key the responses use for sessionId.
     */
    fun setSessionId(sessionId: String) {
        this.sessionId = z_2.c_2.b(
            "session_id",
            sessionId
        )
    }

    companion object {
        /**
         * These names are the part names for the matching fields.
         */
        const val MASK_BASE = "mask_base"
        const val MASK_BRUSH = "mask_brush"
        const val MASK_OBJECTS = "mask_objects"
        const val ORIGINAL_PREVIEW_IMAGE = "original_preview_image"
    }
}
