package ui

/** What went wrong, as the error dialogs tell it. */
enum class ErrorType { NETWORK, API, SERVER_OUTAGE }

/** The progress dialog's state. */
sealed class DialogState {
    object Idle : DialogState()
}

/** Events the screens receive from their view models; each screen adds its own. */
interface UiEvent {
    /** Asks to confirm leaving and finishing the screen; reaches the screen only after OK. */
    object ShowConfirmFinishDialog : UiEvent
    /** Asks to confirm leaving; reaches the screen only after OK. */
    object ShowConfirmDialog : UiEvent
}

/** Events about a purchase or a retried action. */
sealed class PurchaseEvent {
    /**
     * The retry is a UiEvent rather than a lambda, so two Errors with equal fields compare equal.
     */
    data class Error(val errorType: ErrorType, val message: String?, val onRetryAction: UiEvent) : PurchaseEvent()
}

/** A screen's state: loading, a blocking job, an upload's progress (percent), ready, or an error with its retry. */
sealed class UiState {
    data class Loading(val showGlobal: Boolean) : UiState()
    object Processing : UiState()
    data class UploadProgress(val progress: Int) : UiState()
    object Ready : UiState()
    /**
     * A data class compares its lambda by reference, so two Errors built with fresh lambdas never
     * compare equal.
     */
    data class Error(val errorType: ErrorType, val message: String?, val retryAction: () -> Unit) : UiState()
}
