/*
 * Reloads the user's subscriptions and publishes them, with ShowLoading at the start and
 * HideLoading at the end. A null or empty result stops early. Otherwise the details are saved, the
 * purchases go to the observer, and subscriptionState becomes plan 2.
 */
package app.premium.plan

import ixvelio.app.remove.IxveLioApplication

class PurchasedQueryLoader(private val viewModel: PremiumPlanViewModel) {

    suspend fun load() {
        viewModel.premiumUiState.emit(PremiumUiState.ShowLoading)
        // "subs" is Play Billing's subscription product type.
        val purchases = viewModel.subscriptionRepo.queryPurchases("subs")
        if (purchases.isNullOrEmpty()) {
            viewModel.premiumUiState.emit(PremiumUiState.HideLoading)
            return
        }
        viewModel.saveSubscriptionDetail(purchases)
        // Only the purchase of each pair is sent; this suspends until the observer collects.
        viewModel.purchasesFlow.send(purchases.map { it.first })
        // type falls back to an empty string when none is stored.
        viewModel.subscriptionState.value = PremiumPlanViewModel.Subscription(
            plan = 2, type = IxveLioApplication.instance.getSharedPreferences("snap_edit", 0)
                .getString("SUBSCRIPTION_TYPE", null) ?: ""
        )
        viewModel.premiumUiState.emit(PremiumUiState.HideLoading)
    }
}
