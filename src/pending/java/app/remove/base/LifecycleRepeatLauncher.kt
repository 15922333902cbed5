/*
 * Ties an activity's view model streams to dialogs and ads while the activity is at least started.
 * Three child coroutines run side by side, and each collects one stream. Error events show an
 * error dialog or just clear progress. Dialog state creates, updates or dismisses the single
 * progress dialog that the activity holds. Ad state shows interstitials. The whole block is
 * cancelled when the activity stops and starts again when it restarts, so each collection begins
 * afresh every time.
 */
package app.remove.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.popup.ProgressDialogFragment
import app.remove.event.DialogState
import app.remove.event.UiEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ixvelio.app.remove.repository.AdsService

class LifecycleRepeatLauncher(private val activity: BaseActivity) {

    suspend fun launchObservers() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so launchObservers does not
        // return while the activity is alive.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                activity.viewModel.errorEvents.collect { uiEvent ->
                    if (uiEvent is UiEvent.ShowError) {
                        // Progress is hidden before the error dialog appears, so the two are never
                        // shown at once.
                        activity.hideProgress()
                        val action = ErrorDialogAction(activity, uiEvent)
                        activity.showErrorDialog(uiEvent.message, uiEvent.title, action)
                    } else if (uiEvent == UiEvent.Dismiss) {
                        activity.hideProgress()
                    }
                }
            }

            launch {
                activity.viewModel.dialogState.collect { dialogState ->
                    if (dialogState == DialogState.Hidden) {
                        activity.progressDialog?.dismiss()
                        activity.progressDialog = null
                        activity.onProgressDismissed()
                    } else if (dialogState is DialogState.Showing) {
                        val messageRes = dialogState.messageRes
                        // A new fragment is made when none is held or the held one is not visible.
                        // Otherwise only its text changes.
                        if (activity.progressDialog?.isVisible != true) {
                            val messageText = activity.getString(messageRes)
                            activity.progressDialog = ProgressDialogFragment.newInstance(messageText)
                            activity.progressDialog?.show(
                                activity.supportFragmentManager,
                                "ProgressDialogFragment"
                            )
                            // Each newly shown dialog is also recorded in progressDialogs.
                            activity.progressDialogs.add(activity.progressDialog)
                        } else {
                            // Dialog already on screen: only update its message
                            if (activity.progressDialog?.isVisible == true) {
                                activity.progressDialog?.binding?.message?.setText(messageRes)
                            }
                        }
                    }
                }
            }

            launch {
                activity.viewModel.adState.collect { adState ->
                    if (adState is AdState.ShowInterstitial) {
                        AdsService.showInterstitialAd(
                            activity,
                            adState.position,
                            AdCallbacks.EMPTY
                        )
                    }
                }
            }
        }
    }
}
