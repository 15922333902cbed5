/*
 * Robolectric tests of the home screen's entry points: the add-photo popup, the feature buttons,
 * storage permission through Dexter, the premium and settings links, first-launch contents, the
 * rating dialog on back, and the version prompt. Each test builds HomeActivity through launch,
 * which by default first writes snap_edit preferences marking a later launch, and then idles the
 * main looper. Results are read from what the shadows record: the next started intent, the latest
 * popup window, fragments in the fragment manager, and preferences. Version prompts are set up
 * through Remote Config defaults before launch, and Koin and Firebase are cleared after each test.
 */
package ixvelio.app.remove.screen.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import androidx.test.core.app.ApplicationProvider
import app.popup.AnnouncementDialogFragment
import app.popup.CommonDialogFragment
import app.popup.PermissionDialogFragment
import app.popup.RatingDialogFragment
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.karumi.dexter.DexterActivity
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @After
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    private val app: IxveLioApplication get() = ApplicationProvider.getApplicationContext()
    /**
     * The snap_edit file holds the first-launch, enhance-count, rating and session values that
     * these tests set and check.
     */
    private val prefs get() = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    /**
     * Moves the paused main looper forward, 300 ms by default, running whatever is posted in that
     * time.
     */
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Home as launched; [contents] false: a later launch with enhance known, so the content queue is empty. */
    private fun home(contents: Boolean = false): HomeActivity = launch(contents).get().also { idle() }

    private fun launch(contents: Boolean = false): ActivityController<HomeActivity> {
        // Marks a later launch in which enhance has already been opened four times; commit writes
        // the values before setup() runs onCreate. With contents true, the caller's own values are
        // kept.
        if (!contents) prefs.edit().putBoolean("first_launch", false).putInt("OPEN_ENHANCE_IMAGE_COUNT", 4).commit()
        return Robolectric.buildActivity(HomeActivity::class.java).setup()
    }

    /**
     * Granted on the shadow application so the feature buttons go straight on; tests without it go
     * through Dexter's request.
     */
    private fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * The last popup window Robolectric recorded; the !! fails the test if none was shown.
     */
    private fun popup(): PopupWindow = shadowOf(app).latestPopupWindow!!

    /**
     * Takes the next intent off the shadow's queue, so each call moves on, and null means nothing
     * else was started.
     */
    private fun HomeActivity.started(): Intent? = shadowOf(this).nextStartedActivity

    private fun HomeActivity.assertPicker(feature: String) {
        val intent = started()!!
        assertEquals(ImagePickerActivity::class.java.name, intent.component!!.className)
        assertEquals(feature, intent.getStringExtra("FEATURE"))
    }

    private inline fun <reified T> HomeActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun versionConfig(json: String) {
        val config = FirebaseRemoteConfig.getInstance()
        // setDefaultsAsync replaces the whole defaults map, so the current keys' values are copied
        // and VERSION_CONFIG is added to them.
        val values = config.getKeysByPrefix("").associateWith { config.getString(it) } + ("VERSION_CONFIG" to json)
        config.setDefaultsAsync(values)
    }

    @Test
    fun addPhotoWithStorageGrantedShowsTheFeaturePopupAndOpensThePickerForTheChosenFeature() {
        grantStorage()
        val home = home()
        home.binding.vAddPhoto.performClick()
        val popup = popup()
        assertTrue(popup.isShowing)
        // Choosing a feature dismisses the popup and starts the picker.
        popup.contentView.findViewById<View>(R.id.layoutRemoveObject)!!.performClick()
        assertFalse(popup.isShowing)
        home.assertPicker("REMOVAL")

        home.binding.vAddPhoto.performClick()
        // A second tap shows a new popup, which popup() then returns.
        popup().contentView.findViewById<View>(R.id.layoutEnhance)!!.performClick()
        home.assertPicker("ENHANCE")
    }

    @Test
    fun theEnhanceAndRemoveButtonsOpenThePickerForTheirFeature() {
        grantStorage()
        val home = home()
        home.binding.btnEnhanceImage.performClick()
        home.assertPicker("ENHANCE")
        home.binding.btnRemoveObject.performClick()
        home.assertPicker("REMOVAL")
    }

    @Test
    fun aPermanentDenialShowsThePermissionDialogWhichOpensTheAppSettingsPage() {
        val home = home()
        home.binding.btnRemoveObject.performClick()
        // Dexter asks through its own transparent activity; the user denies (no rationale left: permanent).
        val ask = home.started()!!
        assertEquals(DexterActivity::class.java.name, ask.component!!.className)
        // The Dexter intent is built as an activity so that its permission request can be
        // answered.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, ask).setup().get()
        val request = shadowOf(dexter).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        idle()

        val dialog = home.dialog<PermissionDialogFragment>()!!
        dialog.getBinding().goSetting.performClick()
        idle()
        val settings = home.started()!!
        // The dialog opens this app's details page in system settings and then closes itself.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:${home.packageName}", settings.dataString)
        assertNull(home.dialog<PermissionDialogFragment>())
    }

    @Test
    fun theProBadgesAndBannerOpenThePremiumScreenAndTheSettingsIconOpensSettings() {
        val home = home()
        // Not premium (billing finds no purchase at home start): the badge and the banner show.
        assertTrue(home.binding.ivProBadge.isShown && home.binding.ivUnlockProBanner.root.isShown)
        // Each of the two premium entries carries its own source; ivProBadge itself leads to
        // SettingActivity.
        for ((view, source) in listOf(home.binding.ivProBadgeSetting to "home_pro_icon",
                home.binding.ivUnlockProBanner.root to "home_banner")) {
            view.performClick()
            val intent = home.started()!!
            assertEquals(PremiumPlanActivity::class.java.name, intent.component!!.className)
            assertEquals(source, intent.getStringExtra("source"))
        }
        home.binding.ivProBadge.performClick()
        assertEquals(SettingActivity::class.java.name, home.started()!!.component!!.className)
    }

    @Test
    fun threeQuickMenuTapsDoNotOpenTheDeveloperScreenInThisBuild() {
        val home = home()
        // Three taps start no activity.
        repeat(3) { home.binding.ibMenu.performClick() }
        assertNull(home.started())
    }

    @Test
    fun aDestroyedHomeNoLongerListensForTheViewModelsAppOpenAds() {
        val screen = launch()
        val home = screen.get()
        // One subscription is held while the screen lives, and it is released on destroy.
        assertEquals(1, home.disposables.size())
        screen.pause().stop().destroy()
        assertEquals(0, home.disposables.size())
    }

    @Test
    fun aFirstLaunchShowsTheAddPhotoBannerThenTheEnhanceAnnouncement() {
        grantStorage()
        // Set here, with contents true passed below so that launch leaves these values: a first
        // launch that has never opened enhance.
        prefs.edit().putBoolean("first_launch", true).putInt("OPEN_ENHANCE_IMAGE_COUNT", 0).commit()
        val home = home(contents = true)
        // headerBinding is the add-photo banner; the announcement waits behind it.
        val header = home.headerBinding!!
        assertTrue(header.root.isShown)
        assertNull(home.dialog<AnnouncementDialogFragment>())

        // "Later": the banner goes and the next content, the enhance announcement, shows.
        header.btnLater.performClick()
        idle()
        assertFalse(header.root.isShown)
        val announcement = home.dialog<AnnouncementDialogFragment>()!!
        // Its primary button tries enhance: the picker for it.
        announcement.getBinding().vPrimary.performClick()
        idle()
        home.assertPicker("ENHANCE")
        assertNull(home.dialog<AnnouncementDialogFragment>())
    }

    @Test
    fun tappingTheAddPhotoBannerOpensTheFeaturePopup() {
        grantStorage()
        val home = home(contents = true)
        // Tapping the banner hides it and opens the same feature popup as vAddPhoto.
        home.headerBinding!!.root.performClick()
        assertTrue(popup().isShowing)
        assertFalse(home.headerBinding!!.root.isShown)
    }

    @Test
    fun backBeforeARatingShowsTheRatingDialogWhoseFiveStarsOpenTheStorePage() {
        val home = home()
        // Back with no rating submitted shows the rating dialog instead of leaving.
        home.onBackPressed()
        idle()
        val rating = home.dialog<RatingDialogFragment>()!!
        // No star chosen: a toast asks for one and nothing is stored.
        rating.getBinding().btnRate.performClick()
        assertEquals(app.getString(R.string.popup_rating_toast_no_rating), ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.getBoolean("submitted_rating", false))

        // Five stars open the store page for the package, record submitted_rating, close the
        // dialog and keep home open.
        rating.getBinding().btnStar5.performClick()
        rating.getBinding().btnRate.performClick()
        idle()
        assertEquals("market://details?id=ixvelio.app.remove", home.started()!!.dataString)
        assertTrue(prefs.getBoolean("submitted_rating", false))
        assertNull(home.dialog<RatingDialogFragment>())
        assertFalse(home.isFinishing)
    }

    @Test
    fun fewerStarsOpenTheFeedbackMail() {
        val home = home()
        home.onBackPressed()
        idle()
        val rating = home.dialog<RatingDialogFragment>()!!
        // Two stars send a mail instead, with the subject built from the rating_email_subject
        // string; the rating still counts as submitted.
        rating.getBinding().btnStar2.performClick()
        rating.getBinding().btnRate.performClick()
        idle()
        val mail = home.started()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@app.example", mail.dataString)
        assertEquals(app.getString(R.string.rating_email_subject, "2.2.0"), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(prefs.getBoolean("submitted_rating", false))
    }

    @Test
    fun theRatingDialogsExitButtonAndBackAfterARatingLeaveTheAppCountingTheSession() {
        val home = home()
        home.onBackPressed()
        idle()
        home.dialog<RatingDialogFragment>()!!.getBinding().btnExit.performClick()
        // No exit ad is loaded (no fill on the stand-in): home finishes without the exit screen.
        assertTrue(home.isFinishing)
        assertNull(home.started())
        // Leaving raises HIDE_REFERRER_ADS_AFTER_SESSION in the preferences, which carry over to
        // the second home screen in this test.
        assertEquals(1, prefs.getInt("HIDE_REFERRER_ADS_AFTER_SESSION", 0))

        // Once a rating is submitted, back finishes at once with no dialog, and the count reaches
        // 2.
        prefs.edit().putBoolean("submitted_rating", true).commit()
        val again = home()
        again.onBackPressed()
        idle()
        assertNull(again.dialog<RatingDialogFragment>())
        assertTrue(again.isFinishing)
        assertEquals(2, prefs.getInt("HIDE_REFERRER_ADS_AFTER_SESSION", 0))
    }

    @Test
    fun aForceUpdateHoldsTheScreenAndItsButtonOpensTheStorePage() {
        // status 2 is the forced update: the dialog cannot be cancelled, and it stays added after
        // its button opens url_update.
        versionConfig("""{"status":2,"title":"Update now","url_update":"https://example.com/app"}""")
        val home = home()
        val dialog = home.dialog<CommonDialogFragment>()!!
        assertFalse(dialog.isCancelable)
        assertEquals("Update now", dialog.getBinding().title.text.toString())
        assertEquals(app.getString(R.string.popup_update_btn_update), dialog.getBinding().primary.text.toString())
        dialog.getBinding().primary.performClick()
        idle()
        assertEquals("https://example.com/app", home.started()!!.dataString)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun aNewUpdateOffersUpdateOrLater() {
        // status 1 offers Update or Later. On Later, appOpenLoading returns to false and nothing
        // is started.
        versionConfig("""{"status":1}""")
        val home = home()
        val dialog = home.dialog<CommonDialogFragment>()!!
        // While the prompt shows, no app-open ad is loaded; "Later" closes it and home goes on.
        assertTrue(AdsService.appOpenLoading)
        assertEquals(app.getString(R.string.popup_update_btn_later), dialog.getBinding().secondary.text.toString())
        dialog.getBinding().secondary.performClick()
        idle()
        assertNull(home.dialog<CommonDialogFragment>())
        assertFalse(AdsService.appOpenLoading)
        assertNull(home.started())

        // A second home screen in the same test shows the prompt again; its primary button opens
        // the store page and closes the dialog.
        val again = home()
        again.dialog<CommonDialogFragment>()!!.getBinding().primary.performClick()
        idle()
        assertEquals("market://details?id=${again.packageName}", again.started()!!.dataString)
        assertNull(again.dialog<CommonDialogFragment>())
    }
}
