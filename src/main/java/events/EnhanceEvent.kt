package events

/** What the enhance screen shows: the enhancing block, the result, errors and retry, saving, and the face state. */
sealed class EnhanceEvent {
    /**
     * The events carry no data; the screen tells them apart by type alone.
     */
    object Idle : EnhanceEvent()
    object Pending : EnhanceEvent()
    object Loading : EnhanceEvent()
    object Loaded : EnhanceEvent()
    object Error : EnhanceEvent()
    object ShowRetry : EnhanceEvent()
    object Saving : EnhanceEvent()
    object SaveError : EnhanceEvent()
    object HideLoading : EnhanceEvent()
    object Saved : EnhanceEvent()
    object NoFaceDetected : EnhanceEvent()
    /**
     * Sent once a newly picked image's old state is dropped.
     */
    object ResetFaces : EnhanceEvent()
}
