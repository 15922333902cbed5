/*
 * Keeps the latest purchase list from Play Billing in a state flow. The billing client calls
 * onPurchasesUpdated, a successful update replaces the list, and observers read it through the
 * read-only purchases view.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/** Receives the billing client's purchase updates; the premium screen observes [purchases] and clears them once handled. */
class BillingManager : PurchasesUpdatedListener {
    /**
     * Starts empty. It is public and mutable, so code outside this class can also overwrite the
     * list.
     */
    val mutablePurchases = MutableStateFlow<List<Purchase>>(emptyList())
    val purchases: StateFlow<List<Purchase>> = mutablePurchases.asStateFlow()

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // A null list with OK becomes an empty list, so observers never receive null. Any other
        // response code leaves the current list unchanged and only logs the code and the debug
        // message.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) mutablePurchases.value = purchases.orEmpty()
        else Timber.e("purchase update failed ${result.responseCode} ${result.debugMessage}")
    }
}
