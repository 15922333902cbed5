/*
 * Sets up app-wide services when the process starts and registers the device with the backend
 * once. onCreate stores the singleton, plants log trees, and prepares Firebase, App Check, remote
 * config defaults and ad hooks. It then starts Koin, syncs the clock and picks one of two
 * install-referrer fetch paths. registerToken saves the referrer in the "snap_edit" preferences
 * and, until a REGISTERED_DEVICE_TOKEN flag is set there, sends device details over a background
 * coroutine.
 */
package ixvelio.app.remove

import android.app.Application
import android.os.Build
import android.provider.Settings

import com.android.installreferrer.api.InstallReferrerClient
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.appcheck.FirebaseAppCheck

import com.facebook.stetho.Stetho
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

import com.lyft.kronos.KronosClock

import di.apiServiceModule
import di.appModule
import di.dataModule
import di.networkModules
import di.viewModelModule

import ext.isFromPlayStore

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.LogTree

import app.network.ApiService
import app.network.safeApiCall

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin


import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory

import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.AdsService

import timber.log.Timber

import util.PrefsManager
import com.facebook.stetho.timber.StethoTree

class IxveLioApplication : Application() {

    /**
     * Exposed to Java as a plain field; null until onCreate builds a client for one of the
     * referrer fetch paths.
     */
    @JvmField
    var referrerClient: InstallReferrerClient? = null

    companion object {
        /**
         * Assigned first in onCreate; registerToken reads preferences through it, so calling it
         * earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: IxveLioApplication
    }

    /**
     * Resolved from Koin on first read, which must come after startKoin.
     */
    val kronosClock: KronosClock by inject()


    private val apiService: ApiService by inject() // Lazy inject ApiService instance
    /**
     * The referrer is written on every call, even when already registered, so the latest value
     * replaces any earlier one.
     */
    fun registerToken(referrer: String = "") {
        instance
            .getSharedPreferences("snap_edit", MODE_PRIVATE)
            .edit()
            .putString("REFERRER", referrer)
            .apply()
        // The flag is set only after a successful call, so a failed registration is retried on the
        // next registerToken.
        if (instance.getSharedPreferences("snap_edit", MODE_PRIVATE)
                .getBoolean("REGISTERED_DEVICE_TOKEN", false)
        ) {
            return
        }
        // A new unscoped coroutine per call; the flag is checked before launch, so two calls
        // before the first success both send a request.
        CoroutineScope(Dispatchers.IO).launch {

            // A stored country code wins; otherwise the device locale's country, such as "US", is
            // sent.
            val country = instance
                .getSharedPreferences("snap_edit", MODE_PRIVATE)
                .getString("COUNTRY_CODE", null) ?: Locale.getDefault().country

            val callResult = safeApiCall {
                // getInstallerPackageName gives null for an unknown installer, so the equals
                // result is a nullable Boolean passed to isFromPlayStore.
                apiService.registerToken(
                    Settings.Secure.getString(
                        contentResolver,
                        Settings.Secure.ANDROID_ID
                    ),
                    "",
                    "99702",
                    "ads",
                    Build.VERSION.RELEASE,
                    "2.2.0",
                    Build.MODEL,
                    country,
                    referrer,
                    packageManager
                        .getInstallerPackageName(applicationContext.packageName)
                        ?.equals(("com.android.vending")).isFromPlayStore()

                )
            }
            // Any non-Success result leaves the flag false.
            if (callResult is CustomResult.Success) {
                instance
                    .getSharedPreferences("snap_edit", MODE_PRIVATE)
                    .edit()
                    .putBoolean("REGISTERED_DEVICE_TOKEN", true)
                    .apply()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        if ("PROD" != "PROD") {
            Timber.plant(Timber.DebugTree())
            Timber.plant(StethoTree())
            Stetho.initializeWithDefaults(this)
        }
        Timber.plant(LogTree())

        FirebaseApp.initializeApp(this)

        val appCheck: FirebaseAppCheck = FirebaseAppCheck.getInstance()
        // Comes after initializeApp, since FirebaseAppCheck.getInstance needs the default Firebase
        // app.
        appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())

        // With the literal "PROD" this yields "PRODUCTION"; a null result would skip the analytics
        // property.
        val env = when ("PROD") {
            "STAG" -> "STAGING"
            "PROD" -> "PRODUCTION"
            else -> null
        }
        if (env != null) {
            Firebase.analytics.setUserProperty("ENV", env)
        }

        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // AdsService gets the application before it is registered for activity and process
        // lifecycle events below.
        AdsService.application = this

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this)

        registerActivityLifecycleCallbacks(AdsService)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AdsService)

        // Koin must be started before kronosClock is first read, because it is resolved lazily
        // through inject.
        startKoin {
            // Android context
            androidContext(this@IxveLioApplication)
            modules(viewModelModule, appModule, networkModules, apiServiceModule, dataModule)
        }
        kronosClock.syncInBackground()

        // Equal firstInstallTime and lastUpdateTime mean the app has not been updated since
        // install.
        val packageInfo = packageManager.getPackageInfo("ixvelio.app.remove", 0)
        // Fetch the install referrer if none has been stored yet
        if ((PrefsManager.hasOpened() || packageInfo.firstInstallTime != packageInfo.lastUpdateTime) &&
            PrefsManager.getString(PrefsManager.prefs(), "REFERRER") == null
        ) {
            // Runs when the app was opened before or has been updated, and no REFERRER is stored
            // yet.
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            CoroutineScope(Dispatchers.IO).launch {
                InstallReferrerHelper.fetchWhenNotStored(this@IxveLioApplication)
            }
        }

        // Fresh install that has not been opened before
        if (!PrefsManager.hasOpened() && "PROD" == "PROD" &&
            packageInfo.firstInstallTime == packageInfo.lastUpdateTime
        ) {
            // This condition is the exact opposite of the first one's opened-or-updated test, so
            // at most one fetch path runs per onCreate.
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            CoroutineScope(Dispatchers.IO).launch {
                InstallReferrerHelper.fetchOnFreshInstall(this@IxveLioApplication)
            }
        }

    }


}
