package image

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

/** Holds the app's one Play Billing client; purchase updates go to [listener]. */
class SubscriptionDataSource(context: Context, listener: PurchasesUpdatedListener) {
    /**
     * Play Billing requires pending purchases to be enabled; build() throws without it.
     */
    val client: BillingClient = BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build()
}
