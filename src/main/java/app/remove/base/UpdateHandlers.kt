package app.remove.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.app.Dialog
import app.popup.DialogResultCallback
import ixvelio.app.remove.R
import ixvelio.app.remove.data.VersionConfig
import ixvelio.app.remove.repository.AdsService

/** The update prompts read the version rules as properties. */
val VersionConfig.isForceUpdate: Boolean get() = isForceUpdate()
val VersionConfig.isNewUpdate: Boolean get() = isNewUpdate()

/** Opens the store page of the update: the given url, else this app's page on the store. */
internal fun BaseActivity.openStore(url: String?) {
    // A null or empty url falls back to the market: URI for this package.
    val target = url?.takeIf { it.isNotEmpty() } ?: "market://details?id=$packageName"
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

/** Force update: "Update" opens the store; the dialog stays, so the old version can't be used. */
class ForceUpdateClickHandler(private val activity: BaseActivity, private val url: String?) : DialogResultCallback {
    override fun getLabel(): String = activity.getString(R.string.popup_update_btn_update)
    /**
     * The dialog is not dismissed, so the prompt stays after the store opens.
     */
    override fun onDialogResult(dialog: Dialog?) = activity.openStore(url)
}

/** New update: "Update" opens the store and closes the prompt. */
class UpdateClickHandler(private val activity: BaseActivity, private val url: String?) : DialogResultCallback {
    override fun getLabel(): String = activity.getString(R.string.popup_update_btn_update)
    override fun onDialogResult(dialog: Dialog?) {
        dialog?.dismiss()
        activity.openStore(url)
    }
}

/** New update: "Later" closes the prompt. */
class LaterClickHandler(private val activity: BaseActivity) : DialogResultCallback {
    override fun getLabel(): String = activity.getString(R.string.popup_update_btn_later)
    override fun onDialogResult(dialog: Dialog?) {
        dialog?.dismiss()
    }
}

/** The new-update prompt is gone: app-open ads may load again and the screen goes on with its delayed start. */
class DismissHandler(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        // Cleared before onDelayedStart runs, so that call already sees app-open loading allowed.
        AdsService.appOpenLoading = false
        activity.onDelayedStart()
    }
}
