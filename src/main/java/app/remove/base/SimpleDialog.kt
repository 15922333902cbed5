package app.remove.base

import dialogs.DialogHelper

/** A one-button message (title, message, OK); OK closes it and runs onConfirm. */
fun BaseActivity.showSimpleDialog(title: String, message: String, onConfirm: () -> Unit) =
    DialogHelper.showDialog(this, title, message, null, getString(android.R.string.ok), onConfirm, null, 0, null)
