/*
 * Runs the app's home screen. onCreate inflates the binding, wires each button to a listener
 * object that receives this activity, subscribes to the view model's ad-load events and starts
 * coroutine jobs. Badge visibility, the exit-ad session counter, the rating flag and the
 * first-launch flag all live in the "snap_edit" SharedPreferences, which several methods here read
 * and write. Tapping add photo asks for storage permission through Dexter, then opens a
 * full-screen menu popup. Back press shows a rating dialog until a rating has been submitted;
 * after that it goes through handleExitApp, which may show an exit interstitial before finishing.
 */
package ixvelio.app.remove.screen.home

import app.home.AdLoadConsumer
import app.home.EnhanceMenuClickListener
import app.home.ErrorConsumer
import app.home.ContentReadyJob
import app.home.ExitCallback
import app.home.FetchRemoteConfigJob
import app.home.HomeScreenJob
import app.home.HomeViewModel
import app.home.PermissionDialogCallback
import app.home.RateCallbacks
import app.home.RemoveObjectMenuClickListener
import app.home.RoundedOutlineProvider
import app.home.StoragePermissionListener
import app.popup.EditorSaveClickListener
import app.popup.DispatchingClickListener
import app.popup.EnhanceFaqClickListener
import app.popup.PermissionDialogFragment
import app.popup.PopupClickListener
import app.popup.ProIconTosClickListener
import app.popup.RatePopupClickListener
import app.popup.RatingClickListener
import app.popup.RatingDialogFragment
import app.popup.RedoRateClickListener
import app.popup.NavigationClickListener
import app.remove.base.BaseActivity
import app.remove.slider.ActionClickListener
import app.service.setBarColor
import appstate.AppFlags
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import databinding.ActivityHomeBinding
import databinding.HeaderBinding
import emon.leeapk.dlg
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import remoteconfig.RemoteConfigManager
import subscription.PremiumStatus
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService

class HomeActivity : BaseActivity() {

    /**
     * Nullable, so hideBanner's safe calls do nothing while no header has been bound.
     */
    var headerBinding: HeaderBinding? = null
    override val viewModel by viewModel<HomeViewModel>()
    lateinit var binding: ActivityHomeBinding
    /**
     * Wall-clock millis of the latest onAfterPause, set by navigateNext; stays 0 until the first
     * pause.
     */
    @JvmField
    var lastActionTime = 0L
    var permissionDialog: PermissionDialogFragment? = null
    @JvmField
    var menuTapCount = 0
    /**
     * Holds the ad-event subscription from onCreate; onDestroy clears it so the consumer stops
     * holding this activity.
     */
    val disposables = CompositeDisposable()

    /**
     * Resets the shared ad counter and shown flag and stores first_launch = false, so the next
     * launch is no longer treated as a first launch; disposables are cleared before
     * super.onDestroy.
     */
    override fun onDestroy() {
        AdsService.removalCount = 0
        AppFlags.shown = false
        IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("first_launch", false).apply()
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dlg.mods(this)
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before any line below touches a view;
        // earlier access throws UninitializedPropertyAccessException.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Firebase.analytics.logEvent("HOMEPAGE_LAUNCH", Bundle())

        binding.containerBanner.outlineProvider = RoundedOutlineProvider(this)
        // Without clipToOutline the rounded outline provider only shapes the shadow and does not
        // crop the banner.
        binding.containerBanner.clipToOutline = true

        // The new badge shows while the enhance open count is 0 to 3 and hides from 4 on; for
        // example, a count of 3 keeps it visible and 4 hides it. The same rule is repeated in
        // updateResumeViews and in the popup.
        binding.ivEnhanceNewBadge.visibility =
            if (IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("OPEN_ENHANCE_IMAGE_COUNT", 0) > 3) View.GONE else View.VISIBLE

        binding.vAddPhoto.setOnClickListener(ActionClickListener(this, 2))
        binding.containerBanner.setOnClickListener(RatePopupClickListener(this, 1))
        // Errors go to ErrorConsumer.DEFAULT instead of crashing the stream, and addTo ties the
        // subscription to onDestroy's clear.
        viewModel.adLoadEvents.subscribe(AdLoadConsumer(this), ErrorConsumer.DEFAULT).addTo(disposables)
        binding.ivProBadgeSetting.setOnClickListener(RedoRateClickListener(this, 2))
        // txtCleanFirst is nullable in the binding, so the view exists only in some layout
        // variants and the listener is skipped where it is absent.
        binding.txtCleanFirst?.setOnClickListener(RatingClickListener(this, 2))
        binding.ivUnlockProBanner.root.setOnClickListener(EditorSaveClickListener(this, 2))

        // Both jobs run in lifecycleScope and are cancelled when the activity is destroyed.
        lifecycleScope.launch(block = HomeScreenJob(this@HomeActivity))
        lifecycleScope.launch(block = ContentReadyJob(this@HomeActivity))
        binding.ibMenu.setOnClickListener(DispatchingClickListener(this@HomeActivity, 2))
        binding.ivProBadge.setOnClickListener(ProIconTosClickListener(this@HomeActivity, 1))
        binding.btnEnhanceImage.setOnClickListener(EnhanceFaqClickListener(this@HomeActivity, 2))
        binding.btnRemoveObject.setOnClickListener(NavigationClickListener(this@HomeActivity, 1))

        // This job runs in the view model's scope, so it outlives this activity instance but not
        // the view model.
        viewModel.viewModelScope.launch(block = FetchRemoteConfigJob(viewModel))
        viewModel.checkSubscriptionStatus()
    }

    override fun loadAppOpenAd() {
        // Asks the view model to check for pending content before it loads the app-open ad.
        viewModel.checkAndShowNextContent()
        viewModel.loadAppOpenAd()
    }

    override fun refreshOnStart() {
        hideLoading()
        updateStartViews()
    }

    /**
     * super runs first, then the loading overlay is hidden and the badge is recomputed, so a count
     * raised on another screen shows up on return.
     */
    public override fun refreshOnResume() {
        super.refreshOnResume()
        hideLoading()
        updateResumeViews()
    }

    override fun onAfterPause() {
        navigateNext()
    }

    /** Premium hides the pro badge and the unlock-pro banner. */
    private fun updateStartViews() {
        val premium = PremiumStatus.isPremium()
        binding.ivProBadge.isVisible = !premium
        binding.ivUnlockProBanner.root.isVisible = !premium
    }

    /** The new badge follows the enhance opening count (more than three: gone). */
    private fun updateResumeViews() {
        binding.ivEnhanceNewBadge.visibility =
            if (IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("OPEN_ENHANCE_IMAGE_COUNT", 0) > 3) View.GONE else View.VISIBLE
    }

    /** Leaving home (a screen opened over it, or the app went away): the time is kept. */
    private fun navigateNext() {
        lastActionTime = System.currentTimeMillis()
    }

    /**
     * With exit interstitials enabled and an ad loaded, the ad shows only while the stored session
     * count is below the remote limit (3 when the config gives null); with limit 3, counts 0, 1
     * and 2 show it and 3 onward just finish. Only the ad path opens ExitAppActivity, and that
     * happens inside the callback that AdsService runs.
     */
    fun handleExitApp() {
        if (RemoteConfigManager.remoteConfig().interstitialAdsExitAppEnabled
            && AdsService.interstitialOnRemove != null
        ) {
            val sessionCount = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("HIDE_REFERRER_ADS_AFTER_SESSION", 0)
            if (sessionCount < (RemoteConfigManager.remoteConfig().hideAdsAfterSession ?: 3)) {
                AdsService.showInterstitialAd(
                    this,
                    AdsService.AdsPosition.ON_REMOVE
                ) {
                    startActivity(Intent(this, ExitAppActivity::class.java))
                    finish()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }

        // Count sessions so the exit interstitial stops after the configured limit
        val countFromSession = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("HIDE_REFERRER_ADS_AFTER_SESSION", 0)
        // finish() does not return from this method, so the count is incremented on every call,
        // whichever branch ran above.
        IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putInt("HIDE_REFERRER_ADS_AFTER_SESSION", countFromSession + 1).apply()
    }

    /**
     * A permanent denial opens the permission dialog, while a plain denial does nothing; a grant
     * builds and shows the add-photo menu.
     */
    fun showAddPhotoPopup() {
        Dexter.withContext(this)
           .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
           .withListener(object : PermissionListener {
               override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                   if (response?.isPermanentlyDenied == true) {
                       showPermissionDialog(this@HomeActivity)
                   }
               }

               override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                   val popupView = LayoutInflater.from(this@HomeActivity).inflate(R.layout.layout_select_features, null)
                   val width = FrameLayout.LayoutParams.MATCH_PARENT
                   val height = FrameLayout.LayoutParams.MATCH_PARENT
                   // A full-screen, focusable popup takes touches and back presses while it is
                   // open.
                   val popupWindow = PopupWindow(popupView, width, height, true).apply {
                       isFocusable = true
                       isOutsideTouchable = true
                   }

                   val location = IntArray(2)
                   binding.vAddPhoto.getLocationInWindow(location)
                   val xPos = location[0]
                   val yPos = location[1]

                   popupWindow.isOutsideTouchable = true
                   // The !! throws NullPointerException if layout_select_features lacks one of
                   // these ids.
                   popupWindow.contentView.findViewById<LinearLayout>(R.id.layoutMenu)!!.apply {
                       val layoutParams = this.layoutParams as FrameLayout.LayoutParams
                       // The menu's bottom margin equals the add button's height plus its bottom
                       // margin plus margin_2, which lifts the menu above the button; for example,
                       // 56 + 16 + 8 px gives 80 px.
                       layoutParams.bottomMargin = binding.vAddPhoto.height + binding.vAddPhoto.marginBottom + this@HomeActivity.resources.getDimensionPixelSize(R.dimen.margin_2)
                       this.layoutParams = layoutParams
                   }
                   popupWindow.contentView.findViewById<LinearLayout>(R.id.layoutEnhance)!!.setOnClickListener(EnhanceMenuClickListener(this@HomeActivity, popupWindow))
                   popupWindow.contentView.findViewById<LinearLayout>(R.id.layoutRemoveObject)!!.setOnClickListener(RemoveObjectMenuClickListener(this@HomeActivity, popupWindow))
                   popupWindow.contentView.findViewById<View>(R.id.ivPopupEnhanceNewBadge)!!.visibility = if (IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("OPEN_ENHANCE_IMAGE_COUNT", 0) > 3) View.GONE else View.VISIBLE
                   popupWindow.animationStyle = R.style.popup_window_add_photo_animation
                   // The window position of the add button is passed as the x and y arguments of
                   // showAtLocation, which are read relative to the bottom-center gravity.
                   popupWindow.showAtLocation(binding.vAddPhoto, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, xPos, yPos)

                   Firebase.analytics.logEvent("POPUP_SERVICE_SELECTOR_LAUNCH", Bundle())
                   // The listener on the whole content view is set after the popup is shown and
                   // receives the popup itself.
                   popupWindow.contentView.setOnClickListener(PopupClickListener(popupWindow, 2))
               }

               override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
                   // Continues straight to the system prompt without a custom rationale screen.
                   token?.continuePermissionRequest()
               }
           })
           .check()
    }

    /**
     * Same storage permission check, but the result handling, keyed by type, lives in
     * StoragePermissionListener.
     */
    fun requestStoragePermission(type: Int) {
        Dexter.withContext(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
           .withListener(StoragePermissionListener(type, this)).check()
    }

    fun hideBanner() {
        headerBinding?.root?.isVisible = false
        // Hiding the header also makes the bar color transparent.
        setBarColor(android.R.color.transparent, true)
    }

    /**
     * super is never called, so back does not finish directly; it exits through the rating
     * dialog's ExitCallback or through handleExitApp.
     */
    override fun onBackPressed() {
        if (!IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("submitted_rating", false)) {
            hideLoading()
            RatingDialogFragment().apply {
                rateCallback = RateCallbacks.DEFAULT
                exitCallback = ExitCallback(this@HomeActivity)
            }.show(supportFragmentManager, "")
        } else {
            handleExitApp()
        }
    }

    companion object {
        @JvmField
        val defaultIndex = 0

        @JvmStatic
        fun showPermissionDialog(activity: HomeActivity) {
            if (activity.lifecycle.currentState >= Lifecycle.State.STARTED) {
                Firebase.analytics.logEvent("POPUP_PERMISSION_LAUNCH", Bundle())
                activity.permissionDialog = PermissionDialogFragment()
                activity.permissionDialog?.show(activity.supportFragmentManager, "")
                activity.permissionDialog?.onDismissCallback = PermissionDialogCallback(activity)
            }
        }
    }
}
