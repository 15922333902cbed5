package ixvelio.app.remove.screen.premium

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.premium.plan.PremiumPlanViewModel
import app.premium.plan.PremiumUiState
import app.remove.base.BaseActivity
import app.remove.base.showSimpleDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import image.AppConfig
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.data.PremiumPlan
import billing.PremiumProduct
import java.text.DateFormat

/** The remote-config plans (PREMIUM_PLANS) the premium screen lists. */
internal val AppConfig.premiumProducts: List<PremiumPlan>? get() = premiumPlans

/** The product's name in the store. */
internal val PremiumProduct.productName: String get() = productDetails?.name ?: skuDetails?.title.orEmpty()

/**
 * Only the first offer's phases count. The list is empty for sku-only products, so price and trial
 * fall back or report none.
 */
private val PremiumProduct.phases get() = productDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()

/** The recurring price (the last pricing phase of the first offer). */
internal val PremiumProduct.productPrice: String get() = phases.lastOrNull()?.formattedPrice ?: skuDetails?.price.orEmpty()

/** A free phase in front of the recurring one. */
internal val PremiumProduct.hasFreeTrial: Boolean get() = phases.any { it.priceAmountMicros == 0L }

/** The free phase's length as words ("3 days", "1 week"), from its ISO-8601 period (P3D, P1W). */
internal val PremiumProduct.productTrialTime: String
    get() {
        // No zero-priced phase gives an empty string.
        val period = phases.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod ?: return ""
        // A period the pattern can't read is returned as it stands.
        val match = Regex("P(\\d+)([DWMY])").find(period) ?: return period
        val count = match.groupValues[1].toInt()
        val unit = when (match.groupValues[2]) { "D" -> "day"; "W" -> "week"; "M" -> "month"; else -> "year" }
        // Plural unless the count is 1: "P3D" gives "3 days", "P1M" gives "1 month".
        return "$count $unit" + if (count == 1) "" else "s"
    }

/** The subscription status the screen shows (subscriptionStatus: 0 unknown, 1 none or expired, 2 active). */
internal val PremiumPlanViewModel.subscriptionManager: MutableLiveData<PremiumPlanViewModel.Subscription> get() = subscriptionState
/**
 * Holds the plan field: 0 unknown, 1 none or expired, 2 active.
 */
internal val PremiumPlanViewModel.Subscription.subscriptionStatus: Int get() = plan

/** What the "current subscription" card shows. */
internal class SubscriptionView(val description: String, val nextBillingDate: String, val active: Boolean)

/**
 * Every read builds a new mapped LiveData, so observe one instance instead of reading it again.
 */
internal val PremiumPlanViewModel.subscription: LiveData<SubscriptionView>
    get() = subscriptionState.map {
        val context = IxveLioApplication.instance
        SubscriptionView(
            description = context.getString(R.string.premium_plan_current_subscription, it.type),
            nextBillingDate = context.getString(R.string.premium_plan_next_billing_date, DateFormat.getDateInstance().format(it.nextBillingDate)),
            active = it.plan == 2,
        )
    }

/**
 * Subscribe: the billing flow for the selected plan with its first offer. No selected plan does nothing; a flow
 * that doesn't start (no store) ends in the failed state. The result comes back through the billing listener.
 */
internal fun PremiumPlanViewModel.makePurchase(activity: PremiumPlanActivity) {
    // With no selected plan it returns before any analytics event is logged.
    val product = activity.adapter.selectedPlan ?: return
    Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE", bundleOf("product_id" to product.productId))
    val details = product.productDetails
    // A product without details or without an offer can't start the flow, so it goes straight to
    // PurchaseFailed.
    val offerToken = details?.subscriptionOfferDetails?.firstOrNull()?.offerToken
    if (details == null || offerToken == null) {
        premiumUiState.value = PremiumUiState.PurchaseFailed
        return
    }
    val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
        listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(offerToken).build())
    ).build()
    Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASING", bundleOf("product_id" to product.productId))
    // Only the launch result is checked here; the purchase outcome comes through the billing
    // listener.
    val result = subscriptionRepo.billingClient.launchBillingFlow(activity as Activity, params)
    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
        premiumUiState.value = PremiumUiState.PurchaseFailed
    }
}

/** A one-button message; closing it runs onDismiss. */
internal fun BaseActivity.showAlertDialog(title: String, message: String, onDismiss: () -> Unit) =
    showSimpleDialog(title, message, onDismiss)

/** The user left the store's purchase sheet: the loading state ends and the plans stay. */
internal fun PremiumPlanActivity.onPurchaseCancelled() {
    // The product id is null when no plan is selected.
    Firebase.analytics.logEvent("POPUP_PURCHASED_CANCELLED", bundleOf("product_id" to adapter.selectedPlan?.productId))
    hideLoading()
}
