/*
 * Gson model of an image enhancement reply, with output image strings, extra per-face entries,
 * face-model and total face counts, and an error string.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class EnhanceImageResponse(
    @SerializedName("output_images")
    var outputImages: List<String>? = null,
    @SerializedName("faces")
    val additionalFaces: List<AdditionFaceResponse>?,
    @SerializedName("num_face_models")
    val numOfModels: Int?,
    @SerializedName("num_total_faces")
    val numOfTotalFace: Int?,
    @SerializedName("error")
    val error: String?,
)
