/*
 * Wraps the callback-based Play Billing client in suspend functions, each bridging one listener to
 * a cancellable coroutine. Every query first calls startConnection. It returns at once when the
 * client is ready and otherwise waits on a connection callback. A failed connection makes the
 * query return null. getPurchases pairs each owned purchase with the product details that match
 * its first product id.
 */
package image

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import billing.PremiumProduct
import ixvelio.app.remove.error.AcknowledgeFailedException

class SubscriptionRepository(billingClientProvider: SubscriptionDataSource) {
    @JvmField
    val billingClient = billingClientProvider.client

    /**
     * Resumes with the BillingResult whatever its response code, so callers must check the code
     * themselves.
     */
    suspend fun acknowledgePurchase(params: AcknowledgePurchaseParams) =
        suspendCancellableCoroutine<BillingResult> {
            val listener = AcknowledgeResponseListener(it)
            billingClient.acknowledgePurchase(params, listener)
        }

    suspend fun startConnection(): Boolean {
        return if (billingClient.isReady) true
        else suspendCancellableCoroutine<Boolean> {
            billingClient.startConnection(ConnectionStateListener(it))
        }
    }

    suspend fun getPurchases(productType: String): List<Pair<Purchase, PremiumProduct?>>? {
        if (!startConnection()) {
            return null
        }
        val purchases = suspendCancellableCoroutine<List<Purchase>?> {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                PurchasesListener(it)
            )
        }
        val skus = purchases?.map { it.products.firstOrNull().orEmpty() }.orEmpty()
        // If there are no purchases, whether the query returned null or an empty list, the result
        // is an empty list; null is kept for a failed connection.
        if (skus.isEmpty()) {
            return emptyList()
        }
        val products = billingClient.queryProductDetails(skus).products.orEmpty()

        // A purchase whose product has no matching details is paired with null.
        return purchases?.map { it to products.firstOrNull { product -> product.id == it.products.firstOrNull() } }
    }

    /** The name the view models call [getPurchases] by. */
    suspend fun queryPurchases(productType: String) = getPurchases(productType)

    suspend fun getSubscriptions(skus: List<String>): ApiResult<List<PremiumProduct>>? {
        if (!startConnection()) {
            return null
        }
        val productDetailsResult = billingClient.queryProductDetails(skus)
        // Only an OK response counts as success; any other code is logged and reported as
        // ApiResult.Error.
        return if (productDetailsResult.result.responseCode == BillingClient.BillingResponseCode.OK) {
            ApiResult.Success(productDetailsResult.products.orEmpty())
        } else {
            Timber.e("unable to get subscription ${productDetailsResult.result.debugMessage}")
            ApiResult.Error
        }
    }

    class AcknowledgeResponseListener(val cont: CancellableContinuation<BillingResult>) :
        AcknowledgePurchaseResponseListener {
        override fun onAcknowledgePurchaseResponse(result: BillingResult) {
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Timber.e(AcknowledgeFailedException("Unable to get products ${result.responseCode} ${result.debugMessage}"))
            }
            onResult(result)
        }

        private fun onResult(result: BillingResult) {
            // The isActive check keeps a cancelled or already resumed continuation from being
            // resumed again, which would throw.
            if (cont.isActive) cont.resume(result) {}
        }
    }
}
