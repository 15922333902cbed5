package service

import app.remove.base.BaseActivity
import ui.ErrorType

/** Shows the "no connection" popup on the screen. */
fun showNoNetwork(activity: BaseActivity) {
    // Only the error type is given; the other two arguments are null.
    activity.showErrorDialog(ErrorType.NETWORK, null, null)
}
