package app.remove.base

import android.app.Dialog
import app.popup.CommonDialogFragment
import app.popup.DialogResultCallback

/** A one-button message (title, message, OK); OK closes it and runs onConfirm. */
fun BaseActivity.showSimpleDialog(title: String, message: String, onConfirm: () -> Unit) {
    CommonDialogFragment().apply {
        this.title = title
        this.message = message
        primaryAction = object : DialogResultCallback {
            override fun getLabel(): String = getString(android.R.string.ok)
            override fun onDialogResult(dialog: Dialog?) {
                dialog?.dismiss()
                onConfirm()
            }
        }
        secondaryAction = null
    }.show(supportFragmentManager, "SimpleDialog")
}
