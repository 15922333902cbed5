/*
 * Robolectric tests that drive the enhance screen against a local BackendServer, which records
 * every request so a test can count uploads and read each one's path and request_data part. A
 * picture reaches the screen by being copied into ImageStorage's temp path before
 * EnhanceImageActivity is built. open then runs the main looper until the view model is Ready with
 * a processed path and the slider holds the result. The download helpers build on that:
 * downloadDialog opens the screen and taps Save, and downloaded also picks the first tier and
 * waits for the save popup. The server starts before each test and stops after it, and Koin and
 * Firebase are torn down after each test too.
 */
package ixvelio.app.remove.screen.enhance

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.network.picture
import app.network.pictureWithDarkSquare
import app.popup.CommonDialogFragment
import app.popup.ConfirmDialogFragment
import app.popup.EnhanceSelectionDialog
import app.popup.SaveFinishDialog
import backend.BackendServer
import com.google.firebase.FirebaseApp
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import image.ImageStorage
import image.MediaStoreProvider
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import java.awt.Rectangle
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ui.UiState

/** The enhance screen as the picker opens it for ENHANCE (the picked image prepared in ImageStorage's temp file), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhanceImageActivityTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, built
     * with the app's api_key string resource.
     */
    private val app: IxveLioApplication = ApplicationProvider.getApplicationContext()
    private val server = BackendServer(app.getString(R.string.api_key))

    @Before
    fun startBackend() {
        // Started before each test so the upload that opening the screen triggers has a server to
        // answer it. The retry test stops it and starts it again with the same argument.
        server.start(18080)
    }

    @After
    fun stop() {
        // The server goes first, then the global Koin context and the Firebase instances are
        // dropped, so the next test's application finds none of them left over from this one.
        server.stop()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    /** Runs the main looper, its clock moving on (layout frames, posted tasks), until [condition] holds or ten seconds pass. */
    private fun until(condition: () -> Boolean) {
        // The deadline is wall-clock time. Each pass moves the looper clock 50 ms, then sleeps 20
        // ms so work on other threads can finish. The condition is checked before any idling, so
        // one that already holds returns at once. On timeout the loop just ends, and the caller's
        // next assertion is what fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Both tutorial flags go into the snap_edit preferences with commit before the activity is
     * built, so neither tutorial covers the screen. The no-faces test leaves this out so that it
     * can see the models tutorial.
     */
    private fun tutorialSeen() = app.getSharedPreferences("snap_edit", 0).edit()
        .putBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", true).putBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", true).commit()

    /** The screen once [picture] is enhanced (at 1x, its own size) and shown in the slider. */
    private fun open(picture: File = pictureWithDarkSquare(app)): EnhanceImageActivity {
        // Read before the copy. The wait below treats the after-image as ready only when its
        // intrinsic width equals this value, which is the 1x case; the first test's picture gives
        // 64.
        val width = ImageIO.read(picture).width
        // overwrite is needed because a test may open the screen twice, and the temp path then
        // already holds the first picture.
        picture.copyTo(File(GlobalContext.get().get<ImageStorage>().tempImagePath), overwrite = true)
        val activity = Robolectric.buildActivity(EnhanceImageActivity::class.java).setup().get()
        val slider = activity.binding.compareView.binding
        // Ready is paired with the processed path and the after-image's width, so the test goes on
        // only once the slider shows the enhanced picture at its own size.
        until { activity.viewModel.uiState.value == UiState.Ready && activity.viewModel.processedPathFlow.value != null && slider.afterImageViewId.drawable?.intrinsicWidth == width }
        return activity
    }

    /**
     * Looks only at fragments already added and does not wait, so callers idle the looper or use
     * until first. Null means no such dialog.
     */
    private inline fun <reified T : DialogFragment> EnhanceImageActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun openingUploadsThePictureAndShowsTheEnhancedOneAtItsSizeWithTheDividerInTheMiddle() {
        tutorialSeen()
        val activity = open()

        // single() fails unless exactly one request was made, so opening uploads the picture once.
        val sent = server.requests().single()
        assertEquals("/api/v2/enhance", sent.path)
        assertEquals(activity.getString(R.string.editor_enhance_progress, 100), activity.binding.tvProgress.text.toString())
        assertEquals(View.GONE, activity.binding.blockView.visibility)
        val slider = activity.binding.compareView.binding
        // The before-image keeps the picture's 64 px width, and the after-view is laid out at 64
        // by 48.
        assertEquals(64, slider.beforeImageViewId.drawable.intrinsicWidth)
        assertEquals(64 to 48, slider.afterImageViewId.width to slider.afterImageViewId.height)
        // Only the right half of the after-image is drawn: the left edge is 64 / 2 = 32, the
        // divider's middle position.
        assertEquals(Rect(32, 0, 64, 48), slider.afterImageViewId.clipBounds)
        // The divider is moved after layout, so its translation is waited for before the 1 px
        // comparison with half the compare view's width.
        until { slider.seekbarDivider.translationX > 0 }
        assertEquals(View.VISIBLE, slider.seekbar.visibility)
        assertEquals(activity.binding.compareView.width / 2f, slider.seekbarDivider.translationX, 1f)
        assertTrue(activity.binding.enhanceButton.isEnabled)
    }

    @Test
    fun noFacesFoundShowsTheNoFacesDialogAndTheTutorialTheFirstTimeOnly() {
        // tutorialSeen is not called here, so the models tutorial can show.
        val activity = open()

        val noFaces = activity.dialog<CommonDialogFragment>()!!
        assertEquals(activity.getString(R.string.popup_no_detected_faces_body), noFaces.message)
        // While the tutorial is up, the model button sends nothing; the request count stays at the
        // opening upload.
        activity.binding.btnModel2.performClick()
        assertEquals(1, server.requests().size)
        assertEquals(View.VISIBLE, activity.tutorialView!!.visibility)
        // Two taps on the tutorial's action close it, and the seen flag is then stored.
        activity.tutorialBinding!!.btnTutorialAction.performClick()
        activity.tutorialBinding!!.btnTutorialAction.performClick()
        assertEquals(View.GONE, activity.tutorialView!!.visibility)
        assertTrue(app.getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", false))

        // A second screen opened in the same test reads that flag and creates no tutorial view.
        assertNull(open().tutorialView)
    }

    @Test
    fun zoom4xTakesAFreeUserToPremiumWhile2xEnhancesAgainAtTwiceTheSize() {
        tutorialSeen()
        val activity = open()

        // For a free user, 4x starts PremiumPlanActivity with this source instead of uploading.
        activity.binding.btnZoomX4.performClick()
        val premium = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumPlanActivity::class.java.name, premium.component!!.className)
        assertEquals("select_enhance_quality", premium.getStringExtra("source"))

        activity.binding.btnZoomX2.performClick()
        until { server.requests().size == 2 && activity.viewModel.uiState.value == UiState.Ready && !activity.viewModel.loadingFlow.value }
        assertEquals(2, server.requests().size)
        // 2x uploads again with model 0 and zoom_factor 2. The result is stored under a name
        // carrying those numbers and measures 64 x 2 by 48 x 2 = 128 by 96.
        assertEquals("{\"model\":0,\"zoom_factor\":2}", server.requests()[1].part("request_data").text())
        // The button for the current zoom is disabled.
        assertFalse(activity.binding.btnZoomX2.isEnabled)
        assertTrue(activity.viewModel.processedPathFlow.value!!.endsWith("enhanced_0_2.jpg"))
        assertEquals(128 to 96, ImageIO.read(File(activity.viewModel.processedPathFlow.value!!)).let { it.width to it.height })
    }

    @Test
    fun twoTallShapesAreListedAsFacesWithTheModelsAndAModelChoiceEnhancesWithThatModel() {
        tutorialSeen()
        // Two dark 8 by 20 shapes at x 10 and x 40 on a 64 by 48 picture. The screen lists them as
        // two faces, so no no-faces dialog shows.
        val activity = open(picture(app, 64, 48, Rectangle(10, 12, 8, 20), Rectangle(40, 12, 8, 20)))

        until { activity.binding.rvFaces.childCount == 2 }
        assertNull(activity.dialog<CommonDialogFragment>())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), activity.optionViews.map { it.visibility })
        assertEquals(View.VISIBLE, activity.binding.vUnlockPro.visibility)
        val face = activity.binding.rvFaces.getChildAt(0) as ImageView
        // The first face's bitmap under model 0 is kept to show that another model changes it.
        val model0 = face.drawable.toBitmap()

        activity.binding.btnModel2.performClick()
        until { server.requests().size == 2 && !activity.viewModel.loadingFlow.value }
        // btnModel2 sends model 1: the request numbers models from 0, and model 0 is the one that
        // opening uses.
        assertEquals("{\"model\":1,\"zoom_factor\":1}", server.requests()[1].part("request_data").text())
        assertFalse(activity.binding.btnModel2.isEnabled)
        assertTrue(activity.binding.selectModelButton.isEnabled)
        // sameAs compares pixels, so a false result means the face image was redrawn from the new
        // result.
        assertFalse(model0.sameAs((activity.binding.rvFaces.getChildAt(0) as ImageView).drawable.toBitmap()))

        // The enhance button: the pro model (4) only with the pro toggle, which is off for a free user.
        assertFalse(activity.binding.toggleButton.isEnabled)
        // With the pro toggle disabled, the enhance button uploads with model 2.
        activity.binding.enhanceButton.performClick()
        until { server.requests().size == 3 && !activity.viewModel.loadingFlow.value }
        assertEquals("/api/v2/enhance" to "{\"model\":2,\"zoom_factor\":1}", server.requests()[2].let { it.path to it.part("request_data").text() })
    }

    @Test
    fun withTheBackendUnreachableTheScreenOffersARetryThatEnhancesOnceItAnswers() {
        tutorialSeen()
        // Stopped before the screen is built. The picture is copied by hand because open would
        // wait for a Ready state that never comes.
        server.stop()
        pictureWithDarkSquare(app).copyTo(File(GlobalContext.get().get<ImageStorage>().tempImagePath), overwrite = true)
        val activity = Robolectric.buildActivity(EnhanceImageActivity::class.java).setup().get()
        // The failure ends in an Error state, with the retry button shown and the blocking view
        // hidden.
        until { activity.binding.btnRetry.visibility == View.VISIBLE }
        assertTrue(activity.viewModel.uiState.value is UiState.Error)
        assertEquals(View.GONE, activity.binding.blockView.visibility)

        // Started again before the retry, so the one recorded request is the retry's; the failed
        // attempt never reached the server.
        server.start(18080)
        activity.binding.btnRetry.performClick()
        until { activity.binding.compareView.binding.afterImageViewId.drawable != null }
        assertEquals(1, server.requests().size)
        assertEquals(View.GONE, activity.binding.btnRetry.visibility)
    }

    @Test
    fun backWithAnUnsavedPictureAsksFirst() {
        tutorialSeen()
        val activity = open()

        activity.binding.btnBack.performClick()
        // Idling runs the pending work that adds the confirm dialog. The activity stays open until
        // the user answers.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.dialog<ConfirmDialogFragment>() != null)
        assertFalse(activity.isFinishing)
    }

    /** Download as a free user, the standard tier: no ad fills, the picture goes to the gallery and the save popup shows. */
    private fun downloaded(picture: File = pictureWithDarkSquare(app)): EnhanceImageActivity {
        // ivIcon is the standard tier; the save runs and the popup is waited for.
        val activity = downloadDialog(picture)
        activity.dialog<EnhanceSelectionDialog>()!!.getBinding().ivIcon.performClick()
        until { activity.dialog<SaveFinishDialog>() != null }
        return activity
    }

    /** The screen with Download's quality dialog open. */
    private fun downloadDialog(picture: File = pictureWithDarkSquare(app)): EnhanceImageActivity {
        // Registers MediaStoreProvider under the MediaStore authority so the gallery save's
        // content resolver calls reach it under Robolectric.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        tutorialSeen()
        val activity = open(picture)
        activity.binding.btnSave.performClick()
        // Idling lets the quality dialog be added before the caller looks it up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theBestQualityTierGoesToPremiumAndItsPaidAnswerSaves() {
        val activity = downloadDialog()

        // The best tier starts PremiumPlanActivity with this source and saves nothing yet.
        activity.dialog<EnhanceSelectionDialog>()!!.getBinding().ivBestIcon.performClick()
        val premium = shadowOf(activity).nextStartedActivity
        assertEquals("select_enhance_download_popup", premium.getStringExtra("source"))
        assertNull(activity.dialog<SaveFinishDialog>())

        // Feeding back RESULT_OK with the same source continues the save, after which the picture
        // is no longer unsaved.
        shadowOf(activity).receiveResult(premium, Activity.RESULT_OK, Intent().putExtra("source", "select_enhance_download_popup"))
        until { activity.dialog<SaveFinishDialog>() != null }
        assertFalse(activity.viewModel.isUnsaved)
    }

    @Test
    fun downloadingSavesThePictureToTheGalleryAtTheEnhancedSizeAndShowsTheSavePopup() {
        // A 600 by 800 picture enhanced at 1x, so the saved file should keep 600 by 800.
        val activity = downloaded(picture(app, 600, 800, Rectangle(100, 100, 200, 200)))

        val saved = activity.viewModel.savedImageUri!!
        // The saved image is decoded back through the content resolver to check its real size.
        val bitmap = app.contentResolver.openInputStream(saved)!!.use { android.graphics.BitmapFactory.decodeStream(it) }
        assertEquals(600 to 800, bitmap.width to bitmap.height)
        // The popup is given the same uri the view model saved to.
        assertEquals(saved, activity.dialog<SaveFinishDialog>()!!.imageUri)
        assertFalse(activity.viewModel.isUnsaved)
    }

    @Test
    fun theSavePopupsRemoveObjectsButtonOpensTheEditorWithTheSavedPicture() {
        val activity = downloaded()

        activity.dialog<SaveFinishDialog>()!!.binding.vAction.performClick()
        // The launch is waited for with peek, which leaves the intent queued for the assertion
        // that takes it.
        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(EditPhotoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSavePopupsNewImageOpensThePickerAndThePickedImageIsEnhancedHere() {
        val activity = downloaded()

        activity.dialog<SaveFinishDialog>()!!.binding.vNew.performClick()
        // vNew starts the picker for ENHANCE.
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, picker.component!!.className)
        assertEquals("ENHANCE", picker.getStringExtra("FEATURE"))

        // Returning a file uri from the picker makes this screen enhance it: a second upload is
        // made, and the new result counts as unsaved.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pictureWithDarkSquare(app))))
        until { server.requests().size == 2 && activity.viewModel.uiState.value == UiState.Ready && !activity.viewModel.loadingFlow.value }
        assertEquals("/api/v2/enhance", server.requests()[1].path)
        assertTrue(activity.viewModel.isUnsaved)
    }
}
