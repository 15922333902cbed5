/*
 * Runs two BaseViewModel calls from Koin. checkSubscriptionStatus must clear a stored premium flag
 * and subscription type when no subscription is found. sendTransactionRecord must post a form
 * whose signature is the MD5 of eight of its own fields, joined by "|". The second test replaces
 * Koin's ApiService with one that reaches a local HTTPS server, and closes that server when the
 * block ends.
 */
package app.remove.base

import testing.waitFor
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.DataStoreHolder
import app.network.ApiService
import app.network.HttpsBackend
import com.google.firebase.FirebaseApp
import ixvelio.app.remove.IxveLioApplication
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import premium.PremiumStatusUpdate
import subscription.PremiumStatus

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private val app: IxveLioApplication = ApplicationProvider.getApplicationContext()
    /**
     * The preferences file the view model writes the subscription keys into.
     */
    private val prefs = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    @After
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun withNoSubscriptionFoundTheAppIsNoLongerPremium() {
        // Premium is switched on and a type stored first, so the test can see both being reset.
        runBlocking { DataStoreHolder.get(app).updateData { PremiumStatusUpdate(premiumActive = true) } }
        prefs.edit().putString("SUBSCRIPTION_TYPE", "premium_monthly").commit()

        GlobalContext.get().get<BaseViewModel>().checkSubscriptionStatus()

        // Both values are written asynchronously, so the wait covers the premium flag and the
        // management URL together.
        waitFor { !PremiumStatus.isPremium() && prefs.getString("SUBSCRIPTION_MANAGEMENT_URL", null) != null }
        assertFalse(PremiumStatus.isPremium())
        assertEquals("", prefs.getString("SUBSCRIPTION_TYPE", null))
        // With no subscription found, both the sku and the package in the stored URL are empty.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=&package=", prefs.getString("SUBSCRIPTION_MANAGEMENT_URL", null))
    }

    @Test
    fun theTransactionRecordIsSignedWithTheMd5OfItsFields() {
        HttpsBackend().use { https ->
            GlobalContext.get().declare(https.api, allowOverride = true)
            prefs.edit().putString("COUNTRY_CODE", "VN").commit()

            GlobalContext.get().get<BaseViewModel>().sendTransactionRecord("premium_yearly")

            waitFor { https.server.requests().isNotEmpty() }
            val form = https.server.requests().single().form
            assertEquals("premium_yearly", form["sub_id"])
            assertEquals("VN", form["country"])
            // The fields are joined in this order with "|", and a missing field counts as "". For
            // example, sub_id and country alone would give "|" + "|premium_yearly|VN|" + the rest.
            val fields = listOf("deviceID", "os", "sub_id", "country", "current_time", "phone_name", "os_version", "version")
                .joinToString("|") { form[it] ?: "" }
            // BigInteger drops leading zero digits, e.g. a digest that starts with byte 0x0a
            // prints 31 hex characters, so it is padded back to 32.
            val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest(fields.toByteArray())).toString(16).padStart(32, '0')
            assertEquals(md5, form["signature"])
        }
    }
}
