/*
 * One selected mask: box coordinates plus a mask string.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class MaskObject(
    @SerializedName("box")
    val box: List<Int>,

    @SerializedName("mask")
    val mask: String,
) {

    /**
     * For box [1, 2] and mask m this returns {"box":[1, 2],"mask":"m"}; Gson does not call this
     * method when it serializes the object.
     */
    override fun toString(): String {
        return "{\"box\":" + "$box" + ",\"mask\":" + "\"$mask\"" + "}"
    }
}
