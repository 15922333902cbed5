/*
 * Gson target for a scan reply; because every field has a default, keys absent from the JSON stay
 * empty.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class ScanObjectResponse(

    @SerializedName("event_id")
    val eventId: String = "",

    @SerializedName("session_id")
    val sessionId: String = "",

    @SerializedName("detected_objects")
    val objects: List<DetectObjectModel> = emptyList()

    )
