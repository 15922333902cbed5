/*
 * Checks that, with no billing service to bind to under Robolectric, the subscription repository
 * fails quietly. The connection attempt returns false, every purchase and product query returns
 * null and acknowledging reports SERVICE_DISCONNECTED. Neither the billing manager's purchases nor
 * the premium flag change.
 */
package image

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import billing.BillingManager
import subscription.PremiumStatus

@RunWith(RobolectricTestRunner::class)
class SubscriptionRepositoryTest {
    @After
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun withNoStoreToReachNothingConnectsNothingIsFoundAndPremiumStaysLocked() = runBlocking {
        // As the app's data module provides it.
        val repository = GlobalContext.get().get<SubscriptionRepository>()

        // Tried first, so every call below runs after a failed connection.
        assertFalse(repository.startConnection())
        assertFalse(repository.billingClient.isReady)
        assertNull(repository.getPurchases(BillingClient.ProductType.SUBS))
        assertNull(repository.queryPurchases("subs"))
        assertNull(repository.getSubscriptions(listOf("premium_monthly")))
        val ack = repository.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken("token").build())
        // The acknowledge call answers with a result rather than null, carrying the disconnected
        // code.
        assertEquals(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, ack.responseCode)
        assertTrue(GlobalContext.get().get<BillingManager>().purchases.value.isEmpty())
        assertFalse(PremiumStatus.isPremium())
    }
}
