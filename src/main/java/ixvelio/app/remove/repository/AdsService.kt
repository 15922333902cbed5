package ixvelio.app.remove.repository

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.service.isTrue
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import image.AppConfig
import ixvelio.app.remove.R
import timber.log.Timber

/**
 * The app's ad manager. Each format loads only when its remote config enables it (the configs are
 * null while ads are off or the user is premium). A show call with no loaded ad runs its
 * continuation at once; with an ad it runs it when the ad is dismissed or fails to show, and loads
 * the next one.
 */
object AdsService : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private const val TAG = "AdsService"

    /** Java callers also reach the object as `AdsService.instance`. */
    @JvmField
    val instance = this

    /**
     * Must be set before any load; reading it unset throws.
     */
    lateinit var application: Application

    /** Set to skip the next app-open ad (e.g. before leaving for the camera or the store). */
    @JvmField
    var appOpenLoading = false

    /** Removals done since home was opened; the editor shows an interstitial after a set number. */
    var removalCount = 0

    @JvmField
    var enhancingAd: InterstitialAd? = null
    @JvmField
    var onSaveAd: InterstitialAd? = null
    var interstitialOnRemove: InterstitialAd? = null
    var nativeAd: NativeAd? = null
    var nativeAdSecondary: NativeAd? = null
    private var rewardedAd: RewardedAd? = null
    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null
    /**
     * True from an ad's show until it is dismissed or fails to show; no app-open ad starts
     * meanwhile.
     */
    private var showingAd = false

    enum class AdsPosition {
        ENHANCING, ON_SAVE, ON_SAVE_ENHANCE, ON_REMOVE, IMAGE_PICKER
    }

    interface NativeAdListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }

    private fun request() = AdRequest.Builder().build()

    /**
     * ON_SAVE_ENHANCE and IMAGE_PICKER have no interstitial slot, so showing for them just runs
     * the action.
     */
    private fun interstitial(position: AdsPosition): InterstitialAd? = when (position) {
        AdsPosition.ENHANCING -> enhancingAd
        AdsPosition.ON_SAVE -> onSaveAd
        AdsPosition.ON_REMOVE -> interstitialOnRemove
        else -> null
    }

    private fun setInterstitial(position: AdsPosition, ad: InterstitialAd?) {
        when (position) {
            AdsPosition.ENHANCING -> enhancingAd = ad
            AdsPosition.ON_SAVE -> onSaveAd = ad
            AdsPosition.ON_REMOVE -> interstitialOnRemove = ad
            else -> Unit
        }
    }

    /** Loads the interstitial for [position]. */
    fun loadAd(position: AdsPosition) {
        val config = AppConfig.interstitialAdsConfig
        // A null config, or a position without a flag, loads nothing.
        val enabled = when (position) {
            AdsPosition.ENHANCING -> config?.enhanceImageEnabled
            AdsPosition.ON_SAVE -> config?.savedImagePopupEnabled
            AdsPosition.ON_REMOVE -> config?.enable
            else -> false
        }
        if (!enabled.isTrue()) return
        // All positions share one ad unit; each load fills its own slot, replacing any ad already
        // in it.
        InterstitialAd.load(application, application.getString(R.string.admob_interstitial_id), request(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) = setInterstitial(position, ad)

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Timber.tag(TAG).d("Interstitial $position not loaded: ${error.message}")
                }
            })
    }

    /** Loads the native ad for [position] into its slot and hands it to [listener] too. */
    fun loadNativeAd(position: AdsPosition, listener: NativeAdListener?) {
        val config = AppConfig.nativeAdsConfig
        val enabled = when (position) {
            AdsPosition.ON_SAVE -> config?.savedImagePopupEnabled
            AdsPosition.IMAGE_PICKER -> config?.imagePickerEnabled
            else -> false
        }
        if (!enabled.isTrue()) return
        AdLoader.Builder(application, application.getString(R.string.admob_native_id))
            .forNativeAd { ad ->
                if (position == AdsPosition.IMAGE_PICKER) nativeAdSecondary = ad else nativeAd = ad
                listener?.onNativeAdLoaded(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Timber.tag(TAG).d("Native $position not loaded: ${error.message}")
                }
            })
            .build()
            .loadAd(request())
    }

    /**
     * Shows the interstitial for [on]; [actionNoAds] runs right away without one, else after it.
     * It returns Any? so that Kotlin callers can pass the Java actions (raw Function0) as well.
     */
    fun showInterstitialAd(activity: Activity, on: AdsPosition, actionNoAds: () -> Any?) {
        val ad = interstitial(on)
        // With no ad the action runs at once and a load is tried for next time.
        if (ad == null) {
            actionNoAds()
            loadAd(on)
            return
        }
        // The slot is emptied before showing, so one ad is never shown twice; the next loads after
        // it closes.
        setInterstitial(on, null)
        // onFailed defaults to onClosed, so the action runs even when the ad cannot be shown.
        ad.setFullScreenContentCallback(closed(onClosed = {
            actionNoAds()
            loadAd(on)
        }))
        // Set before show, so an onStart during the ad does not start an app-open ad.
        showingAd = true
        ad.show(activity)
    }

    /**
     * Shows a rewarded ad: [onRewarded] runs when it is closed after the reward was earned,
     * [onNotWatched] when it is closed before that, and [onUnavailable] when there is no ad to show.
     */
    fun showRewardedAd(
        activity: Activity,
        position: AdsPosition,
        onRewarded: () -> Unit,
        onNotWatched: () -> Unit,
        onUnavailable: () -> Unit
    ) {
        val ad = rewardedAd
        if (ad == null) {
            Timber.tag(TAG).d("No rewarded ad for $position")
            onUnavailable()
            loadRewardedAd()
            return
        }
        rewardedAd = null
        // Set by the reward callback and read only when the ad closes.
        var earned = false
        // A failed show counts as unavailable, not as not watched.
        ad.setFullScreenContentCallback(closed(onClosed = {
            if (earned) onRewarded() else onNotWatched()
            loadRewardedAd()
        }, onFailed = {
            onUnavailable()
            loadRewardedAd()
        }))
        showingAd = true
        ad.show(activity) { earned = true }
    }

    private fun loadRewardedAd() {
        if (!AppConfig.isAdsEnabled) return
        RewardedAd.load(application, application.getString(R.string.admob_rewarded_id), request(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Timber.tag(TAG).d("Rewarded not loaded: ${error.message}")
                }
            })
    }

    private fun loadAppOpenAd() {
        if (!AppConfig.appOpenAdsConfig?.enable.isTrue()) return
        AppOpenAd.load(application, application.getString(R.string.admob_app_open_id), request(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Timber.tag(TAG).d("App open not loaded: ${error.message}")
                }
            })
    }

    /** Runs [onClosed] when the ad is dismissed and [onFailed] when it cannot be shown. */
    private fun closed(onClosed: () -> Unit, onFailed: () -> Unit = onClosed) = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            showingAd = false
            onClosed()
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            showingAd = false
            onFailed()
        }
    }

    /** The app came to the foreground: shows the app-open ad unless [appOpenLoading] is set. */
    override fun onStart(owner: LifecycleOwner) {
        // The remove interstitial is loaded on every foreground while its slot is empty.
        if (interstitialOnRemove == null) loadAd(AdsPosition.ON_REMOVE)
        val ad = appOpenAd
        val activity = currentActivity
        // Order matters: a pending skip is used up first, even when no ad is loaded; then a
        // showing ad blocks; then a missing ad or activity only loads one for the next foreground.
        when {
            appOpenLoading -> appOpenLoading = false
            showingAd -> Unit
            ad == null || activity == null -> loadAppOpenAd()
            else -> {
                // Cleared before showing; closed(::loadAppOpenAd) loads the next after dismissal
                // or a failed show.
                appOpenAd = null
                ad.setFullScreenContentCallback(closed(::loadAppOpenAd))
                showingAd = true
                ad.show(activity)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // The last started activity, which app-open ads are shown over.
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: a destroyed older activity leaves a newer current one in place.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
