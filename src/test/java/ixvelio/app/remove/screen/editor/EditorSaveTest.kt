/*
 * Exercises saving from the editor against the local backend and the in-memory media store. Two
 * helpers open the editor and press Save. A 2400 px picture offers all three quality tiers in a
 * dialog, while a 64 px picture has only the standard tier and goes straight to the finished
 * dialog. The tests follow each tier, the finished dialog's share, upgrade, enhance and new-image
 * actions, and the one-time request to share the app. That request's shown flag is static, so it
 * is reset before each test.
 */
package ixvelio.app.remove.screen.editor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.popup.QualitySelectDialog
import app.popup.SaveFinishDialog
import app.popup.ShareDialogFragment
import app.share.ShareDialogState
import backend.BackendServer
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import image.MediaStoreProvider
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import subscription.PremiumStatus
import testing.waitFor

/** Saving from the editor: the quality tiers, the gallery, the stand-in's large image, and the dialog after a save. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorSaveTest {
    private val app: IxveLioApplication = ApplicationProvider.getApplicationContext()
    private val server = BackendServer(app.getString(R.string.api_key))

    @Before
    fun start() {
        server.start(18080)
        // Gallery saves need the in-memory media store registered under the media authority.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // The flag is static and outlives a test; closing the finished dialog depends on it, so it
        // starts false each time.
        ShareDialogState.isShown = false
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    /** A picture large enough (2400 px) for all three tiers; Save opens the tier dialog. */
    private fun tierDialog(): Pair<EditPhotoActivity, QualitySelectDialog> {
        // Large enough for the high and best tiers to be offered, with one square in it.
        val activity = openEditor(picture(app, 2400, 1800, intArrayOf(800, 600, 400, 400)))
        // The editor works out its tiers asynchronously, and reading imageQualities throws until
        // then.
        waitFor { runCatching { activity.viewModel.imageQualities }.isSuccess }
        activity.binding.enhanceButton.performClick()
        return activity to activity.shown<QualitySelectDialog>()!!
    }

    /** A small picture has the standard tier only: Save goes through the interstitial (no fill) straight to the gallery. */
    private fun savedSmallPicture(): Pair<EditPhotoActivity, SaveFinishDialog> {
        val activity = openEditor(picture(app, 64, 48, intArrayOf(20, 10, 16, 16)))
        waitFor { runCatching { activity.viewModel.imageQualities }.isSuccess }
        activity.binding.enhanceButton.performClick()
        return activity to activity.shown<SaveFinishDialog>()!!
    }

    /**
     * Reads the saved entry back and checks for the JPEG start bytes FF D8.
     */
    private fun galleryJpeg(uri: Uri) = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        .also { assertTrue(it.size > 2 && it[0] == 0xFF.toByte() && it[1] == 0xD8.toByte()) }

    @Test
    fun theStandardTierSavesAMarkedJpegToTheGalleryForANonPremiumUser() {
        val config = FirebaseRemoteConfig.getInstance()
        // Turns the watermark on in the CONFIG JSON, and the next line keeps every other key as it
        // was.
        val marked = JSONObject(config.getString("CONFIG")).put("enable_watermark", true).toString()
        config.setDefaultsAsync(config.getKeysByPrefix("").associateWith { config.getString(it) } + ("CONFIG" to marked))
        val (activity, tiers) = tierDialog()
        // All three tiers are offered for a 2400 px picture.
        tiers.getBinding().run { listOf(vStandardQuality, vHighQuality, vBestQuality).forEach { assertEquals(View.VISIBLE, it.visibility) } }

        tiers.getBinding().vStandardQuality.performClick()
        activity.shown<SaveFinishDialog>()!!
        // savedImage is the gallery entry, and uri differs from it once a mark is applied.
        val saved = activity.viewModel.savedImage!!
        galleryJpeg(saved.savedImage)
        assertNotEquals(saved.savedImage, saved.uri)
        // The standard tier is made on the device, so the backend sees no large-image request.
        assertTrue(server.requests().none { it.path.endsWith("save_large_image") })
    }

    @Test
    fun theHighTierGoesThroughTheBackendOnceTheRewardedAdHasNoFill() {
        val (activity, tiers) = tierDialog()
        tiers.getBinding().vHighQuality.performClick()
        activity.shown<SaveFinishDialog>()!!
        // The high tier asks the backend for the large image before saving it.
        assertTrue(server.requests().any { it.path.endsWith("api/v6/save_large_image") })
        galleryJpeg(activity.viewModel.savedImage!!.savedImage)
    }

    @Test
    fun theBestTierOpensThePremiumScreenAndSavesNothing() {
        val (activity, tiers) = tierDialog()
        tiers.getBinding().vBestQuality.performClick()
        // Best opens the plan screen instead of saving.
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(PremiumStatus.isPremium())
        assertNull(activity.viewModel.savedImage)

        // The same dialog shown again after its dismissal shows its tiers again.
        waitFor { !tiers.isAdded }
        // The same instance is shown again after it was removed.
        tiers.show(activity.supportFragmentManager, null)
        assertEquals(tiers, activity.shown<QualitySelectDialog>())
        // The dialog is showing again, not just added.
        assertTrue(tiers.dialog!!.isShowing)
    }

    @Test
    fun afterASaveShareSendsTheSavedImageAndUnlockProOpensPremiumAndEnhanceTakesTheResult() {
        val (activity, done) = savedSmallPicture()
        val saved = activity.viewModel.savedImage!!.savedImage
        // The saved image must be readable before the dialog's actions are tried.
        galleryJpeg(saved)

        done.binding.tvShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps an ACTION_SEND whose stream is the gallery entry just saved.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))

        // The upgrade banner shows for a user without premium.
        assertEquals(View.VISIBLE, done.binding.ivUnlockProBanner.root.visibility)
        done.binding.ivUnlockProBanner.root.performClick()
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Enhance closes the editor and hands the result to the enhance screen.
        done.binding.vAction.performClick()
        waitFor { activity.isFinishing }
        assertEquals(EnhanceImageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun newImageOpensThePickerAndItsPictureAFreshEditor() {
        val (activity, done) = savedSmallPicture()
        done.binding.vNew.performClick()
        // Started for a result, so the picked picture comes back to this editor.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, pick.intent.component!!.className)
        // The picker is told which feature it serves.
        assertEquals("REMOVAL", pick.intent.getStringExtra("FEATURE"))

        val next = Uri.fromFile(picture(app, 48, 48, intArrayOf(10, 10, 10, 10)))
        // Returns a file uri as the picker's result; the editor then finishes and opens a new
        // editor on it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(next))
        waitFor { activity.isFinishing }
        assertEquals(EditPhotoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun closingTheSavedDialogAsksToShareTheAppOnceOnly() {
        val (activity, done) = savedSmallPicture()
        done.binding.btnClose.performClick()
        activity.shown<ShareDialogFragment>()!!.dismiss()

        // A second save gives a second finished dialog, told apart from the first by identity.
        activity.binding.enhanceButton.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is SaveFinishDialog && it !== done && it.view != null } }
        // Closing this second dialog must not ask to share the app again.
        activity.supportFragmentManager.fragments.filterIsInstance<SaveFinishDialog>().single { it !== done }.binding.btnClose.performClick()
        waitFor { false }
        assertTrue(activity.supportFragmentManager.fragments.none { it is ShareDialogFragment })
        // The flag set by the first request is still set.
        assertTrue(ShareDialogState.isShown)
    }
}
