/*
 * Exercises the premium plan screen under Robolectric, with the plan list taken from remote config
 * and, in two tests, a hand-built billing client standing in the app's subscription repository.
 * Before each test, the remote config defaults gain a PREMIUM_PLANS entry naming monthly then
 * yearly, with yearly marked best and discounted, and the shared preferences gain a country code.
 * storeWithPlans swaps the repository's billingClient by reflection and redeclares the repository
 * in Koin, which must happen before open() builds the screen. A purchase is pushed in through
 * BillingManager.onPurchasesUpdated, and a local HTTPS backend records what the app reports. After
 * each test the screen is destroyed, the stored premium flag is cleared, and Koin and Firebase are
 * stopped.
 */
package ixvelio.app.remove.screen.premium

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.DataStoreHolder
import app.network.HttpsBackend
import app.popup.CommonDialogFragment
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import image.SubscriptionDataSource
import image.SubscriptionRepository
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import premium.PremiumStatusUpdate
import billing.BillingManager
import subscription.PremiumStatus
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class PremiumPlanActivityTest {
    private val app: IxveLioApplication = ApplicationProvider.getApplicationContext()
    /**
     * Kept so stop() can drive the screen's lifecycle to destroy. It stays null in a test that
     * never calls open().
     */
    private var screen: ActivityController<PremiumPlanActivity>? = null

    @Before
    fun plans() {
        val config = FirebaseRemoteConfig.getInstance()
        val plans = """[{"product_id":"premium_monthly"},{"product_id":"premium_yearly","discount":"-50%","is_best":true}]"""
        // Keeps every existing key's current value as a default and adds PREMIUM_PLANS. The order
        // of that JSON array is the order the screen lists the plans.
        config.setDefaultsAsync(config.getKeysByPrefix("").associateWith { config.getString(it) } + ("PREMIUM_PLANS" to plans))
        app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("COUNTRY_CODE", "VN").commit()
    }

    @After
    fun stop() {
        // The billing listener is process-wide: the screen's view model must stop listening to it with the test.
        screen?.pause()?.stop()?.destroy()
        // Writes premium off to the data store and blocks until the write is done, so the next
        // test starts with PremiumStatus.isPremium() false.
        runBlocking { DataStoreHolder.get(app).updateData { PremiumStatusUpdate(premiumActive = false) } }
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * The test's own store: it knows [products] and the purchases the test puts in [owned], and acknowledges what it
     * is asked to. The billing flow goes to the app's real client, which has no Play Store to reach.
     */
    private class Store(private val real: BillingClient, private val products: List<ProductDetails>) : BillingClient() {
        /**
         * Purchases the test hands in. queryPurchasesAsync returns them.
         */
        val owned = mutableListOf<Purchase>()
        /**
         * Purchase tokens in the order acknowledgePurchase received them.
         */
        val acknowledged = mutableListOf<String>()
        private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

        /**
         * The store always reports itself ready and connected. startConnection calls back with OK
         * at once, on the calling thread.
         */
        override fun isReady() = true
        override fun getConnectionState() = ConnectionState.CONNECTED
        override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok)
        override fun endConnection() {}
        override fun isFeatureSupported(feature: String) = ok
        /**
         * Ignores the query and answers with every product it was given, synchronously.
         */
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
            listener.onProductDetailsResponse(ok, products)
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
            listener.onQueryPurchasesResponse(ok, owned.toList())
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
            acknowledged += params.purchaseToken
            listener.onAcknowledgePurchaseResponse(ok)
        }
        /**
         * Only the billing flow goes to the app's real client. With no Play Store behind that
         * client, a subscribe attempt ends in the purchase-failed dialog.
         */
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = real.launchBillingFlow(activity, params)
        /**
         * These overrides throw, so any call to them surfaces as an exception in the test.
         */
        override fun showInAppMessages(a: Activity, p: com.android.billingclient.api.InAppMessageParams, l: com.android.billingclient.api.InAppMessageResponseListener) = throw UnsupportedOperationException()
        override fun consumeAsync(p: com.android.billingclient.api.ConsumeParams, l: com.android.billingclient.api.ConsumeResponseListener) = throw UnsupportedOperationException()
        override fun launchPriceChangeConfirmationFlow(a: Activity, p: com.android.billingclient.api.PriceChangeFlowParams, l: com.android.billingclient.api.PriceChangeConfirmationListener) = throw UnsupportedOperationException()
        override fun queryPurchaseHistoryAsync(p: com.android.billingclient.api.QueryPurchaseHistoryParams, l: com.android.billingclient.api.PurchaseHistoryResponseListener) = throw UnsupportedOperationException()
        override fun queryPurchaseHistoryAsync(p: String, l: com.android.billingclient.api.PurchaseHistoryResponseListener) = throw UnsupportedOperationException()
        override fun queryPurchasesAsync(p: String, l: PurchasesResponseListener) = throw UnsupportedOperationException()
        override fun querySkuDetailsAsync(p: com.android.billingclient.api.SkuDetailsParams, l: com.android.billingclient.api.SkuDetailsResponseListener) = throw UnsupportedOperationException()
    }

    /**
     * Builds ProductDetails from JSON through its private String constructor. With a trial, a free
     * phase of that period comes before the paid monthly phase. For example,
     * product("premium_yearly", "Yearly", "$29.99", "P3D") yields a free P3D phase and then $29.99
     * over P1M, which the terms read as a free trial of 3 days.
     */
    private fun product(id: String, name: String, price: String, trial: String? = null): ProductDetails {
        // With no trial, no free phase is written and the paid phase stands alone.
        val free = trial?.let { """{"billingPeriod":"$it","formattedPrice":"Free","priceAmountMicros":0,"priceCurrencyCode":"USD","recurrenceMode":2,"billingCycleCount":1},""" }.orEmpty()
        val json = """{"productId":"$id","type":"subs","title":"$name (IxveLio)","name":"$name","description":"","subscriptionOfferDetails":[
            {"basePlanId":"$id","offerIdToken":"offer-$id","offerTags":[],"pricingPhases":[$free
            {"billingPeriod":"P1M","formattedPrice":"$price","priceAmountMicros":1,"priceCurrencyCode":"USD","recurrenceMode":1,"billingCycleCount":0}]}]}"""
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
    }

    /** The app's repository, its billing client swapped for the test's store (declared before the screen's view model is made). */
    private fun storeWithPlans(): Store {
        // A fresh repository built over the same BillingManager that Koin hands the app, so
        // purchase updates sent to that manager reach it.
        val repository = SubscriptionRepository(SubscriptionDataSource(app, GlobalContext.get().get<BillingManager>()))
        // Yearly is listed first here. The screen instead follows the config order, so monthly
        // shows first.
        val store = Store(repository.billingClient, listOf(product("premium_yearly", "Yearly", "$29.99", trial = "P3D"), product("premium_monthly", "Monthly", "$4.99")))
        // Class.getField finds only public fields, so this relies on billingClient being public on
        // SubscriptionRepository.
        SubscriptionRepository::class.java.getField("billingClient").apply { isAccessible = true }.set(repository, store)
        // allowOverride replaces the repository Koin already holds. The screen's view model picks
        // up this one only if it is created after this line.
        GlobalContext.get().declare(repository, allowOverride = true)
        return store
    }

    private fun open(): PremiumPlanActivity =
        Robolectric.buildActivity(PremiumPlanActivity::class.java, PremiumPlanActivity.newIntent(app, "home")).setup().also { screen = it }.get()

    private fun <T : View> PremiumPlanActivity.view(id: Int): T = findViewById<T>(id)!!

    private fun PremiumPlanActivity.text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Lays the plan list out so every row has a view holder. Each row becomes its visible name,
     * price, discount and best-label texts joined by spaces, so a hidden discount or label is left
     * out, as in "Monthly $4.99".
     */
    private fun PremiumPlanActivity.plans(): List<String> = view<RecyclerView>(R.id.rvSubscription).run {
        measure(0, 0); layout(0, 0, 1080, 2000)
        (0 until adapter!!.itemCount).map { position ->
            val row = findViewHolderForAdapterPosition(position)!!.itemView
            listOf(R.id.tvPlanName, R.id.tvPlanPrice, R.id.tvPlanDiscount, R.id.tvPlanBest)
                .map { row.findViewById<TextView>(it)!! }.filter { it.visibility == View.VISIBLE }.joinToString(" ") { it.text }
        }
    }

    /**
     * Null when no CommonDialogFragment is shown, or when more than one is.
     */
    private fun PremiumPlanActivity.dialog() = supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().singleOrNull()

    @Test
    fun withoutAStoreNoPlanIsListedAndNeitherSubscribeNorRestoreUnlocksAnything() {
        val screen = open()
        // Runs everything posted to the main looper, so the screen has finished loading with no
        // store before the list is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<String>(), screen.plans())
        assertEquals(View.VISIBLE, screen.view<View>(R.id.groupPlan).visibility)
        assertEquals(View.GONE, screen.view<View>(R.id.groupPurchased).visibility)
        assertEquals(R.drawable.ic_purchase_check_1, shadowOf(screen.view<ImageView>(R.id.ivCheck1Icon).drawable).createdFromResId)

        screen.view<View>(R.id.btnSubscribe).performClick()
        // Neither subscribe nor restore may show a dialog or unlock premium when no product is
        // known.
        screen.view<View>(R.id.tvSubscriptionAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, screen.dialog())
        assertFalse(PremiumStatus.isPremium())
        // No subscription check has stored a management page yet: the store's subscriptions page opens.
        shadowOf(screen).clearNextStartedActivities()
        screen.view<View>(R.id.tvManageSubscription).performClick()
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(screen).nextStartedActivity.data.toString())
        screen.view<View>(R.id.ibClose).performClick()
        // The close button finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theStoresPlansAreListedInConfigOrderWithTheBestPreselectedAndSubscribingWithoutPlayFails() {
        val store = storeWithPlans()
        val screen = open()
        // Both products have reached the adapter once it holds two rows.
        waitFor { screen.adapter.itemCount == 2 }

        assertEquals(listOf("Monthly $4.99", "Yearly $29.99 -50% ${app.getString(R.string.premium_plan_best)}"), screen.plans())
        // The yearly plan, marked best, starts out selected, and its trial phase fills the terms
        // line.
        assertEquals("Yearly: $29.99 after a free trial of 3 days. Cancel anytime in the Play Store.", screen.text(R.id.tvTermAndPolicy))
        // Selecting monthly, which has no trial, swaps the terms line for the generic
        // cancel-anytime prompt. findRow relies on the layout done by plans() just above.
        findRow(screen, 0).performClick()
        assertEquals(app.getString(R.string.premium_plan_prompt_cancel_anytime), screen.text(R.id.tvTermAndPolicy))

        // Subscribing goes through the real client's billing flow and fails. Nothing is
        // acknowledged and the screen stays open.
        screen.view<View>(R.id.btnSubscribe).performClick()

        waitFor { screen.dialog() != null }
        assertEquals(app.getString(R.string.popup_purchase_failed_title), screen.dialog()!!.getBinding().title.text.toString())
        assertTrue(store.acknowledged.isEmpty())
        assertFalse(PremiumStatus.isPremium())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aPurchaseHandedInIsAcknowledgedRecordedAndUnlocksAndTheSuccessDialogClosesTheScreen() {
        // The local HTTPS backend is closed when the block ends, and its api replaces the one in
        // Koin.
        HttpsBackend().use { https ->
            GlobalContext.get().declare(https.api, allowOverride = true)
            val store = storeWithPlans()
            val screen = open()
            waitFor { screen.adapter.itemCount == 2 }
            // A purchased (state 1), unacknowledged yearly subscription with token-1 and an empty
            // signature.
            val paid = Purchase("""{"orderId":"GPA.1","packageName":"ixvelio.app.remove","productId":"premium_yearly","purchaseTime":${System.currentTimeMillis()},"purchaseToken":"token-1","purchaseState":1,"acknowledged":false}""", "")
            // Adding the purchase to owned makes later purchase queries find it.
            store.owned += paid

            // Plays the store's purchase callback on the shared BillingManager, as Play would
            // after a billing flow.
            GlobalContext.get().get<BillingManager>().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(paid))

            // Waits for both the dialog and the backend request, since acknowledging, recording
            // and the dialog need not finish together.
            waitFor { screen.dialog() != null && https.server.requests().isNotEmpty() }
            assertEquals(listOf("token-1"), store.acknowledged)
            val record = https.server.requests().single().form
            assertEquals("premium_yearly", record["sub_id"])
            // The app sends its own signature for the record, always 32 lowercase hex characters.
            assertTrue(record["signature"]!!.matches(Regex("[0-9a-f]{32}")))
            assertTrue(PremiumStatus.isPremium())
            assertEquals(View.VISIBLE, screen.view<View>(R.id.groupPurchased).visibility)
            assertEquals(app.getString(R.string.premium_plan_current_subscription, "premium_yearly"), screen.text(R.id.tvCurrentSubscription))
            assertEquals(app.getString(R.string.popup_purchase_success_title), screen.dialog()!!.getBinding().title.text.toString())

            // The success dialog's primary button finishes the screen with RESULT_OK.
            screen.dialog()!!.getBinding().primary.performClick()
            assertTrue(screen.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        }
    }

    /**
     * Looks up a row without laying the list out, so it only works after plans() or another layout
     * has bound that position.
     */
    private fun findRow(screen: PremiumPlanActivity, position: Int) =
        screen.view<RecyclerView>(R.id.rvSubscription).findViewHolderForAdapterPosition(position)!!.itemView
}
