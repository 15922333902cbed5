/*
 * Holds one detected object as Gson-mapped fields plus a mutable rect, a mask image and selected
 * and removed flags. Equality and hashing cover only accuracy, mask, type, objectName and box, so
 * maskId, rectF, maskImageBase64 and both flags never affect equals or hashCode.
 */
package ixvelio.app.remove.network.model

import android.graphics.RectF
import com.google.gson.annotations.SerializedName

data class DetectObjectModel(
    val accuracy: String = "",
    @SerializedName("mask_id")
    val maskId: String = "",
    val mask: String = "",
    @SerializedName("object_type")
    val type: String = "",
    @SerializedName("object_description")
    val objectName: String = "",
    val box: FloatArray = FloatArray(0),
    var rectF: RectF = RectF(),
    var maskImageBase64: String,
    var isSelected : Boolean = false,
    var isRemoved : Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DetectObjectModel

        if (accuracy != other.accuracy) return false
        if (mask != other.mask) return false
        if (type != other.type) return false
        if (objectName != other.objectName) return false
        // Arrays compare by reference under ==, so contentEquals lets two separately parsed boxes
        // with the same values match.
        if (!box.contentEquals(other.box)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accuracy.hashCode()
        result = 31 * result + mask.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + objectName.hashCode()
        result = 31 * result + box.contentHashCode()
        return result
    }
}
