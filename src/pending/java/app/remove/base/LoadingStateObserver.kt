/*
 * Maps each loading state the view model emits to one activity call, and keeps running until the
 * collecting coroutine is cancelled.
 */
package app.remove.base

import kotlinx.coroutines.flow.collect

class LoadingStateObserver(private val activity: BaseActivity) {

    suspend fun observeLoadingState() {
        // collect suspends, so the caller waits here as long as the stream stays active.
        activity.viewModel.loadingState.collect { loadingState ->
            when (loadingState) {
                LoadingState.IDLE -> activity.hideLoading()
                LoadingState.LOADING -> activity.showLoading()
                LoadingState.ERROR -> activity.showLoadError()
                LoadingState.CANCELLED -> activity.onLoadCancelled()
                // Remaining states need no reaction here
                else -> Unit
            }
        }
    }
}
