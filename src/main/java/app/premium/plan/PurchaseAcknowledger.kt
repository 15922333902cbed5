/*
 * Acknowledges one paid Play Billing purchase and moves the premium screen's state along while
 * doing so. The view model creates one of these for each PURCHASED entry that isn't acknowledged
 * yet. It emits Purchasing first. A non-zero response code leads to HideLoading and then
 * PurchaseFailed. On success it starts a separate reload of the purchases, records the first
 * product, and clears the billing manager's purchase list.
 */
package app.premium.plan

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf

class PurchaseAcknowledger(private val viewModel: PremiumPlanViewModel, private val purchase: Purchase) {

    suspend fun acknowledge() {
        viewModel.premiumUiState.emit(PremiumUiState.Purchasing)
        // A missing token throws IllegalArgumentException with this message before anything is
        // sent to billing.
        val purchaseToken = requireNotNull(purchase.purchaseToken) {
            "Purchase token must be set"
        }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        val result = viewModel.subscriptionRepo.acknowledgePurchase(params)

        result.let {
            // Zero is BillingResponseCode.OK; any other code counts as a failure.
            if (it.responseCode != 0) {
                viewModel.premiumUiState.emit(PremiumUiState.HideLoading)
                viewModel.premiumUiState.emit(PremiumUiState.PurchaseFailed)
            } else {
                // The reload is launched rather than awaited, because its channel send suspends
                // until the observer collects it.
                viewModel.viewModelScope.launch {
                    PurchasedQueryLoader(viewModel).load()
                }
                purchase.products.firstOrNull()?.let { productId ->
                    viewModel.sendTransactionRecord(productId)
                    val bundle = Bundle()
                    bundle.putAll(bundleOf("product_id" to productId))
                    Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASED_SUCCESS", bundle)
                }
                viewModel.billingListener.mutablePurchases.value = emptyList()
            }
        }
    }
}
