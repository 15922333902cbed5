/*
 * Handles a tap on the high tier in a quality dialog. It first logs POPUP_SELECT_TIER_TAP to
 * Firebase Analytics with the dialog's session id and tier "high". If ImageQuality.HIGH is among
 * the available qualities, it reports the choice to the dialog and closes it; otherwise the dialog
 * stays open and a snackbar shows the toast_small_image text.
 */
package app.popup

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import editor.ImageQuality
import app.remove.slider.SnackBar
import ixvelio.app.remove.R

class HighTierClickListener(
    private val owner: QualitySelectDialog,
    private val availableQualities: List<ImageQuality>,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val sessionId = owner.getSessionId()
        val bundle = Bundle()
        // A null session id is logged as an empty string, so the key is always present in the
        // event.
        bundle.putString("session_id", sessionId ?: "")
        bundle.putAll(bundleOf("tier" to "high"))
        Firebase.analytics.logEvent("POPUP_SELECT_TIER_TAP", bundle)
        if (availableQualities.contains(ImageQuality.HIGH)) {
            owner.onHighTierSelected?.invoke()
            owner.dismiss()
        } else {
            val builder = SnackBar.Builder()
            builder.setType(3)
            builder.message = owner.getString(R.string.toast_small_image)
            builder.icon = R.drawable.ic_information_circle
            // These three events go to the snackbar's shown, auto-dismiss and close-tap hooks;
            // SnackBar decides when each is logged.
            builder.onShown = AnalyticsEvent("TOAST_IMAGE_SIZE_SMALL_LAUNCH")
            builder.onDismissed = AnalyticsEvent("TOAST_IMAGE_SIZE_SMALL_AUTO_DISMISS")
            builder.onCloseAction = AnalyticsEvent("TOAST_IMAGE_SIZE_SMALL_TAP_CLOSE")
            val snackBar = builder.build()
            snackBar.show(owner.requireActivity(), owner.view?.rootView as ViewGroup)
        }
    }
}
