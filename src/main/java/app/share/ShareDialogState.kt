package app.share

/** The share prompt is offered at most once per run. */
object ShareDialogState {
    /**
     * Process-wide. A new process starts again with false.
     */
    @JvmField
    var isShown = false
}
