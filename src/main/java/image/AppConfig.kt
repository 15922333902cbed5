/*
 * Reads app settings as JSON strings from a remote config provider and turns them into typed
 * config objects, falling back to built-in defaults or null when a value is missing or cannot be
 * parsed. Every property getter re-reads and re-parses its key on each access, so values follow
 * the provider's currently active values. fetch() sets the fetch interval, pulls and activates new
 * values from Firebase Remote Config, then records the resulting ad flags as analytics user
 * properties. The ad-related configs are gated by isAdsEnabled and return null whenever ads are
 * off.
 */
package image

import analytics.AnalyticsHolder
import app.AppContext
import app.service.ConfigProvider
import app.service.orFalse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import premium.isAdFree
import ixvelio.app.remove.data.AppOpenAdsConfig
import ixvelio.app.remove.data.AvailableTiersConfig
import ixvelio.app.remove.data.EnhanceImageConfig
import ixvelio.app.remove.data.FetchConfig
import ixvelio.app.remove.data.InterstitialAdsConfig
import ixvelio.app.remove.data.NativeAdsConfig
import ixvelio.app.remove.data.PremiumPlan
import ixvelio.app.remove.data.ReferrerAdsConfig
import ixvelio.app.remove.data.RemoveObjectConfig
import ixvelio.app.remove.data.VersionConfig
import java.util.concurrent.TimeUnit

object AppConfig {
    val gson = Gson()
    /**
     * Null whenever isAdsEnabled is false, even if the remote key holds a valid config, so callers
     * can treat null as ads being off.
     */
    val appOpenAdsConfig: AppOpenAdsConfig? get() = if (isAdsEnabled) configProvider.getString("APP_OPEN_ADS").parseValue(AppOpenAdsConfig::class.java) else null
    val availableTiersConfig: AvailableTiersConfig get() = configProvider.getString("AVAILABLE_TIERS").parseValue(AvailableTiersConfig::class.java) ?: AvailableTiersConfig.defaultConfig
    val enhanceImageConfig: EnhanceImageConfig get() = configProvider.getString("ENHANCE_IMAGE_CONFIG").parseValue(EnhanceImageConfig::class.java) ?: EnhanceImageConfig.defaultConfig
    val fetchConfig: FetchConfig get() = configProvider.getString("CONFIG").parseValue(FetchConfig::class.java) ?: FetchConfig.defaultConfig
    val interstitialAdsConfig: InterstitialAdsConfig? get() = if (isAdsEnabled) configProvider.getString("INTERSTITIAL_ADS").parseValue(InterstitialAdsConfig::class.java) else null
    val nativeAdsConfig: NativeAdsConfig? get() = if (isAdsEnabled) configProvider.getString("NATIVE_ADS").parseValue(NativeAdsConfig::class.java) else null
    /**
     * Uses the reified parseValue because a List type cannot be described by a plain Class; unlike
     * most getters here, it has no default and returns null on bad JSON.
     */
    val premiumPlans: List<PremiumPlan>? get() = configProvider.getString("PREMIUM_PLANS").parseValue()
    val referrerAdsConfig: ReferrerAdsConfig get() = configProvider.getString("REFERRER_ADS_CONFIG").parseValue(ReferrerAdsConfig::class.java) ?: ReferrerAdsConfig.defaultConfig
    val removeObjectConfig: RemoveObjectConfig get() = configProvider.getString("REMOVE_OBJECT_CONFIG").parseValue(RemoveObjectConfig::class.java) ?: RemoveObjectConfig.default
    /**
     * Falls back to 1200 only when the parsed config leaves standardDimension null.
     */
    val standardDimension: Int get() = removeObjectConfig.standardDimension ?: 1200
    val versionConfig: VersionConfig? get() = configProvider.getString("VERSION_CONFIG").parseValue(VersionConfig::class.java)
    private val configProvider get() = ConfigProvider.getInstance(AppContext.appContext)
    /**
     * Computed once, when the object is first initialized, unlike the getters above.
     */
    val defaults = ConfigProvider.getInstance(AppContext.appContext).defaults()

    suspend fun fetch() {
        try {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(fetchConfig.fetchIntervalInHours ?: 0L))
                .build()
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings).await()
            firebaseRemoteConfig.fetchAndActivate().await()
            // Runs only after fetchAndActivate completes, so the user properties reflect the newly
            // activated values.
            AnalyticsHolder.get(AppContext.appContext).setUserProperty("ads_enabled", isAdsEnabled.toString())
            AnalyticsHolder.get(AppContext.appContext).setUserProperty("native_ads_enabled", nativeAdsConfig?.enable.orFalse().toString())
            AnalyticsHolder.get(AppContext.appContext).setUserProperty("app_open_ads_enabled", appOpenAdsConfig?.enable.orFalse().toString())
            AnalyticsHolder.get(AppContext.appContext).setUserProperty("interstitial_ads_enabled", interstitialAdsConfig?.enable.orFalse().toString())
        } catch (e: Exception) {
            // Failures are logged and not rethrown, so the values that were already active stay in
            // use.
            Timber.e(e)
            Timber.e("Something went wrong when setting up firebase, reason ${e.message}")
        }
    }

    // Ads need the remote VERSION_ENABLE_ADMOB to be at least 2.2.0 and the user not to be ad-free.
    val isAdsEnabled: Boolean
        get() {
            return AppContext.parseVersion("2.2.0") <= AppContext.parseVersion(configProvider.getString("VERSION_ENABLE_ADMOB")) && !isAdFree()
        }

    /**
     * Any parse exception yields null, which lets the getters fall back with the elvis operator.
     */
    fun <T> String.parseValue(clazz: Class<T>): T? {
        return try {
            gson.fromJson(this, clazz)
        } catch (e: Exception) {
            null
        }
    }

    private inline fun <reified T : Any> String.parseValue(): T? {
        return try {
            Gson().fromJson<T>(this, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            null
        }
    }
}
