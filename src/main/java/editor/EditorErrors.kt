package editor

import app.remove.base.BaseViewModel
import ui.UiEvent

/** The editor's name for emitError: reports an error code with the action a retry runs. */
suspend fun BaseViewModel.addError(errorInt: Int, onRetryAction: UiEvent) = emitError(errorInt, onRetryAction)
