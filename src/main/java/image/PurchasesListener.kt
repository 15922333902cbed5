/*
 * Turns the billing client's purchases query callback into a suspended result, so a caller can
 * await owned purchases.
 */
package image

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes with the owned purchases, or null when the query failed. */
class PurchasesListener(private val cont: CancellableContinuation<List<Purchase>?>) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {
        // Null only on a failed query, so an OK answer with an empty list still means no
        // purchases.
        if (cont.isActive) cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases else null)
    }
}
