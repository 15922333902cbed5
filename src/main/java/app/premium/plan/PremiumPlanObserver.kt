/*
 * Turns purchase lists from the view model's channel into a success popup on the premium screen.
 * observePurchases must be called from a coroutine and suspends for the activity's life,
 * collecting only while the activity is at least STARTED, so a sender suspended on the channel
 * waits until the screen is visible again.
 */
package app.premium.plan

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.remove.base.showSimpleDialog
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

class PremiumPlanObserver(private val activity: PremiumPlanActivity) {

    suspend fun observePurchases() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // receiveAsFlow hands each list to a single collector; a null or empty list is
                // ignored.
                activity.viewModel.purchasesFlow.receiveAsFlow().collect { list ->
                    if (!list.isNullOrEmpty()) {
                        activity.adapter.selectedProduct?.let { product ->
                            val bundle = Bundle()
                            bundle.putAll(bundleOf("product_id" to product.productId))
                            Firebase.analytics.logEvent("POPUP_PURCHASED_SUCCESSFULLY", bundle)
                        }
                        val title = activity.getString(R.string.popup_purchase_success_title)
                        val message = activity.getString(R.string.popup_purchase_success_body)
                        // Confirming the dialog closes the premium screen.
                        activity.showSimpleDialog(title, message, onConfirm = { activity.finish() })
                    }
                }
            }
        }
    }
}
