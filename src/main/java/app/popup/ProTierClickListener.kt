/*
 * Handles a tap on the pro tier. It logs POPUP_SELECT_TIER_TAP with tier "pro" and the dialog's
 * session id, then selects the tier only when ImageQuality.BEST is available, and otherwise shows
 * the small-image snackbar over the dialog.
 */
package app.popup

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import editor.ImageQuality
import app.remove.slider.SnackBar
import ixvelio.app.remove.R

class ProTierClickListener(
    private val owner: QualitySelectDialog,
    private val availableQualities: List<ImageQuality>,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val sessionId = owner.getSessionId()
        val bundle = Bundle()
        bundle.putString("session_id", sessionId ?: "")
        bundle.putAll(bundleOf("tier" to "pro"))
        Firebase.analytics.logEvent("POPUP_SELECT_TIER_TAP", bundle)
        // The pro button maps to ImageQuality.BEST. The callback receives the dialog and is skipped
        // when the dialog is null, but dismiss still runs.
        if (availableQualities.contains(ImageQuality.BEST)) {
            owner.dialog?.let { owner.onTierSelected?.invoke(it) }
            owner.dismiss()
        } else {
            val builder = SnackBar.Builder()
            builder.setType(3)
            builder.message = owner.getString(R.string.toast_small_image)
            builder.icon = R.drawable.ic_information_circle
            // No analytics events are attached to this snackbar, so showing or closing it logs
            // nothing from this code.
            val snackBar = builder.build()
            // The snackbar goes into the root view of the dialog's view, and the dialog is not
            // dismissed.
            snackBar.show(owner.requireActivity(), owner.view?.rootView as ViewGroup)
        }
    }
}
