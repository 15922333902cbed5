/*
 * Feeds a paid but unacknowledged purchase straight into the app's BillingManager, then checks how
 * the Koin-built PremiumPlanViewModel reacts. With no billing store to acknowledge the purchase,
 * the UI state becomes PurchaseFailed, no plan is listed and PremiumManager stays non-premium. A
 * later restore finds nothing either. Remote Config defaults supply the one plan, and the purchase
 * list is reset after the test because BillingManager is shared.
 */
package app.premium.plan

import testing.waitFor
import billing.PremiumManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import billing.BillingManager

@RunWith(RobolectricTestRunner::class)
class PremiumPlanViewModelTest {
    @After
    fun stop() {
        // The billing listener is the app's one process-wide instance: drop the purchase this test handed in.
        GlobalContext.get().get<BillingManager>().mutablePurchases.value = emptyList()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun aPurchaseTheStoreCannotAcknowledgeFailsAndPremiumStaysLocked() {
        // One plan, marked best, is given as the config default so the view model has a product id
        // that matches the purchase.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("PREMIUM_PLANS" to """[{"product_id":"premium_monthly","is_best":true}]"""))
        val koin = GlobalContext.get()
        // As the app's view-model module builds it (PremiumPlanViewModelFactory).
        val viewModel = koin.get<PremiumPlanViewModel>()
        // purchaseState 1 with acknowledged false, so the view model has to try to acknowledge it.
        val paid = Purchase("""{"productId":"premium_monthly","purchaseToken":"token","purchaseState":1,"acknowledged":false}""", "")

        // Calls the billing listener directly with an OK result, as if the store had just reported
        // this purchase.
        koin.get<BillingManager>().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(paid))

        waitFor { viewModel.premiumUiState.value == PremiumUiState.PurchaseFailed }
        assertEquals(PurchaseState.FAILED, runBlocking { viewModel.purchaseState.first() })
        // The plan is in the config, but with no store to reach no plan is listed.
        assertTrue(viewModel.products.value.isEmpty())
        assertFalse(PremiumManager.isPremium())
        assertEquals("", PremiumManager.getProductType())

        // Restore finds nothing either.
        viewModel.checkSubscription()
        // The restore path ends in HideLoading. purchaseState then reads ACKNOWLEDGED even though
        // premium is still off.
        waitFor { viewModel.premiumUiState.value == PremiumUiState.HideLoading }
        assertEquals(PurchaseState.ACKNOWLEDGED, runBlocking { viewModel.purchaseState.first() })
        assertFalse(PremiumManager.isPremium())
    }
}
