/*
 * Starts the real application under Robolectric and checks what its startup wires: the static
 * instance, logging, Firebase, the ads service, the Koin graph and the remote-config defaults. A
 * second test follows the install-referrer path: the referrer stored in the snap_edit preferences,
 * and the registration request that carries it, seen through messages logged under OkHttpClient's
 * logger. Koin and Firebase are torn down after each test because each test's application starts
 * them again.
 */
package ixvelio.app.remove

import testing.waitFor
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.home.HomeViewModel
import app.network.ApiService
import editor.EditPhotoViewModel
import enhance.viewmodel.EnhanceImageViewModel
import app.premium.plan.PremiumPlanViewModel
import app.remove.base.BaseViewModel
import app.picker.ImagePickerViewModel
import app.referrer.ReferrerCallback
import app.service.ConfigProvider
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.google.firebase.FirebaseApp
import image.AppConfig
import image.ImageStorage
import image.SubscriptionRepository
import ixvelio.app.remove.repository.AdsService
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import logging.LogTree
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app: IxveLioApplication = ApplicationProvider.getApplicationContext()

    @After
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun startingTheAppJoinsEachPartItSets() {
        assertSame(app, IxveLioApplication.instance)
        // At least one tree is planted, and every planted tree is a LogTree.
        assertTrue(Timber.forest().isNotEmpty() && Timber.forest().all { it is LogTree })
        assertSame(app, FirebaseApp.getInstance().applicationContext)
        assertSame(app, AdsService.application)
        // Each get throws if the type, or any of its dependencies, has no definition, so resolving
        // them is itself the check.
        GlobalContext.get().get<ApiService>()
        GlobalContext.get().get<ImageStorage>()
        GlobalContext.get().get<SubscriptionRepository>()
        GlobalContext.get().get<BaseViewModel>()
        GlobalContext.get().get<PremiumPlanViewModel>()
        GlobalContext.get().get<ImagePickerViewModel>()
        GlobalContext.get().get<HomeViewModel>()
        GlobalContext.get().get<EditPhotoViewModel>()
        GlobalContext.get().get<EnhanceImageViewModel>()
        // Exactly these eleven keys have defaults, no more and no fewer.
        assertEquals(
            setOf("APP_OPEN_ADS", "AVAILABLE_TIERS", "ENHANCE_IMAGE_CONFIG", "CONFIG", "INTERSTITIAL_ADS", "NATIVE_ADS", "PREMIUM_PLANS",
                "REFERRER_ADS_CONFIG", "REMOVE_OBJECT_CONFIG", "VERSION_CONFIG", "VERSION_ENABLE_ADMOB"),
            ConfigProvider.getInstance(app).defaults(),
        )
        // Values parsed from the config that startup loads.
        assertEquals(5, AppConfig.fetchConfig.jwtDurationInMinutes)
        assertEquals(1920, AppConfig.removeObjectConfig.highDimension)
    }

    @Test
    fun theReferrerServiceUnreachableStoresAnEmptyReferrerAndTheStoredOneIsHandedOnToRegistration() {
        val prefs = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        // The referrer lookup runs in the background; the key appears once it has finished.
        waitFor { prefs.getString("REFERRER", null) != null }
        // With no referrer service to reach, the stored value is an empty string rather than
        // missing.
        assertEquals("", prefs.getString("REFERRER", null))

        val sent = mutableListOf<String>()
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            // publish is called from the network threads, so the list is guarded.
            override fun publish(record: LogRecord) { synchronized(sent) { sent += record.message } }
            override fun flush() {}
            override fun close() {}
        }
        okHttpLog.addHandler(handler)
        try {
            // commit writes synchronously, so the callback below reads the new value.
            prefs.edit().putString("REFERRER", "utm_source=ads").commit()
            // Even an error result from the referrer service leads to registration with the stored
            // referrer.
            ReferrerCallback(app).onInstallReferrerSetupFinished(InstallReferrerResponse.DEVELOPER_ERROR)

            // The referrer travels form-encoded, with = sent as %3D.
            waitFor { synchronized(sent) { sent.any { "referrer=utm_source%3Dads" in it } } }
            assertTrue(synchronized(sent) { sent.any { "register_token.php" in it } && sent.any { "referrer=utm_source%3Dads" in it } })
            // The error result does not overwrite the stored referrer.
            assertEquals("utm_source=ads", prefs.getString("REFERRER", null))
        } finally {
            // The logger is global to the JVM, so the handler must not outlive this test.
            okHttpLog.removeHandler(handler)
        }
    }
}
