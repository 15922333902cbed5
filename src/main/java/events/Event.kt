package events

/** One-off events of the enhance screen's face detection. */
sealed class Event {
    /**
     * Carries no data; it is sent through the view model's eventChannel.
     */
    object FaceDetectionClosed : Event()
}
