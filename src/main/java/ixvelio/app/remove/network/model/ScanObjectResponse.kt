package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so missing keys give empty values.
 */
data class ScanObjectResponse(

    @b_2("event_id")
    val eventId: String = "",

    @b_2("session_id")
    val sessionId: String = "",

    @b_2("detected_objects")
    val objects: List<DetectObjectModel> = emptyList()

    )
