/*
 * Drives the remove-objects editor through its buttons, against the local backend started before
 * each test. Each test opens the editor on a generated picture, acts on it and waits for the
 * drawing view to swap its bitmap for a new one. It then reads the requests the backend recorded
 * and the brightness of known points in the picture. The square's centre at (12, 20) is dark
 * before an erase and bright after it, and that is how a removal, an undo, a redo and a revert are
 * told apart.
 */
package ixvelio.app.remove.screen.editor

import android.net.ConnectivityManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.popup.CommonDialogFragment
import backend.BackendServer
import com.google.firebase.FirebaseApp
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.ObjectType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.waitFor

/** The remove-objects editor driven from its screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPhotoActivityTest {
    private val app: IxveLioApplication = ApplicationProvider.getApplicationContext()
    /**
     * The backend needs the app's API key.
     */
    private val server = BackendServer(app.getString(R.string.api_key))

    @Before
    fun startBackend() {
        // Every test uses the same port; the stop below frees it for the next one.
        server.start(18080)
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    /** A square (an object) at (6, 14) and a tall bar (a person) at (44, 6). */
    private fun squareAndPerson() = openEditor(picture(app, 64, 48, intArrayOf(6, 14, 12, 12), intArrayOf(44, 6, 8, 30)))

    /** Brushes over the square of [squareAndPerson] and removes it; returns the picture before. */
    private fun brushOutTheSquare(activity: EditPhotoActivity) = activity.binding.editPad.binding.drawingView.let { drawing ->
        val before = drawing.bitmap!!
        // The brush is the editor's first mode.
        // A zigzag over the whole square, from image to view coordinates.
        val line = floatArrayOf(6f, 14f, 18f, 14f, 6f, 20f, 18f, 20f, 6f, 26f, 18f, 26f).also { drawing.drawMatrix.mapPoints(it) }
        // chunked(2) pairs the flat array into (x, y) points, all sent as one swipe across the
        // square, which spans x 6 to 18 and y 14 to 26.
        drawing.swipe(*line.toList().chunked(2) { it[0] to it[1] }.toTypedArray())
        // Remove is enabled once a mask has been drawn.
        assertTrue(activity.binding.btnRemove.isEnabled)
        activity.binding.btnRemove.performClick()
        // The erase result arrives as a new bitmap object, so a changed reference marks
        // completion.
        waitFor { drawing.bitmap !== before }
        before
    }

    @Test
    fun autoAiListsPeopleAndOtherObjectsAndRemovingTheTappedOnePaintsItOver() {
        val activity = squareAndPerson()
        val drawing = activity.binding.editPad.binding.drawingView
        val original = drawing.bitmap!!
        // The drawing view holds the picture at its own 64 px width.
        assertEquals(64, original.width)

        activity.binding.editTools.binding.vDetectAI.performClick()
        val list = activity.binding.detectedObjects
        // Two shapes in the picture give two detections.
        waitFor { list.detectedObjects.size == 2 }
        assertTrue(server.requests().any { it.path.endsWith("api/v6/ai_detection") })
        assertEquals(2, drawing.detectedObjects.size)
        // The people filter leaves only the bar, typed person.
        list.binding.btnPeople.performClick()
        assertEquals(listOf(ObjectType.person.name), list.objectAdapter.items.map { it.type })
        list.binding.btnOther.performClick()
        // The other filter leaves the square on its own.
        val square = list.objectAdapter.items.single()

        // A tap at the square's centre selects its mask.
        drawing.swipe(square.rectF.centerX() to square.rectF.centerY())
        assertEquals(setOf(square.maskId), drawing.selectedMaskIds)
        assertTrue(activity.binding.btnRemove.isEnabled)
        activity.binding.btnRemove.performClick()
        waitFor { drawing.bitmap !== original }

        assertTrue(server.requests().any { it.path.endsWith("api/v6/erase") })
        // (12, 20) is the square's centre: dark before the erase and bright after it.
        assertTrue(brightness(original, 12, 20) < 80 && brightness(drawing.bitmap!!, 12, 20) > 200)
        // (48, 20) lies inside the bar, which was not selected and stays dark.
        assertTrue(brightness(drawing.bitmap!!, 48, 20) < 80)
    }

    @Test
    fun aScanThatFindsNothingShowsTheNoObjectsMessage() {
        // No shapes, so detection finds nothing.
        val activity = openEditor(picture(app, 64, 48))
        activity.binding.editTools.binding.vDetectAI.performClick()
        // Both must hold: the request was sent and the results panel is shown.
        waitFor { server.requests().isNotEmpty() && activity.binding.detectedObjects.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.detectedObjects.visibility)
        assertEquals(View.VISIBLE, activity.binding.detectedObjects.binding.vNoObjects.visibility)
        assertTrue(activity.binding.detectedObjects.detectedObjects.isEmpty())
    }

    @Test
    fun aBrushMaskIsErasedAndUndoAndRedoStepThroughIt() {
        val activity = squareAndPerson()
        val drawing = activity.binding.editPad.binding.drawingView
        val before = brushOutTheSquare(activity)
        val erased = drawing.bitmap!!
        // single also requires exactly one erase request; the brush stroke is sent as the
        // mask_brush part.
        assertNotNull(server.requests().single { it.path.endsWith("api/v6/erase") }.part("mask_brush"))
        assertTrue(brightness(erased, 12, 20) > 200)

        activity.binding.btnUndo.performClick()
        // Undo also swaps in a new bitmap object, and the square is dark again.
        waitFor { drawing.bitmap !== erased }
        assertTrue(brightness(drawing.bitmap!!, 12, 20) < 80)
        // Redo becomes available once something has been undone.
        assertTrue(activity.binding.btnRedo.isEnabled)
        val undone = drawing.bitmap
        activity.binding.btnRedo.performClick()
        waitFor { drawing.bitmap !== undone }
        assertTrue(brightness(drawing.bitmap!!, 12, 20) > 200)
        // Redo gives a new bitmap rather than the one from before the erase.
        assertTrue(before !== drawing.bitmap)
    }

    @Test
    fun revertAsksFirstThenRestoresTheOriginal() {
        val activity = squareAndPerson()
        val drawing = activity.binding.editPad.binding.drawingView
        brushOutTheSquare(activity)
        val erased = drawing.bitmap

        activity.binding.btnRevert.performClick()
        // Revert opens a confirmation first; nothing is restored until its primary button is
        // pressed.
        val confirm = activity.shown<CommonDialogFragment>()!!
        assertEquals(app.getString(R.string.popup_revert_title), confirm.getBinding().title.text.toString())
        confirm.getBinding().primary.performClick()
        waitFor { drawing.bitmap !== erased }
        assertTrue(brightness(drawing.bitmap!!, 12, 20) < 80)
        // With the original back, revert is disabled.
        assertTrue(!activity.binding.btnRevert.isEnabled)
    }

    @Test
    fun withoutANetworkAutoAiShowsTheNoConnectionPopupAndSendsNothing() {
        val activity = squareAndPerson()
        // A null active network is the no-connection state.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        activity.binding.editTools.binding.vDetectAI.performClick()
        val popup = activity.shown<CommonDialogFragment>()!!
        assertEquals(app.getString(R.string.popup_error_no_connection_title), popup.getBinding().title.text.toString())
        // Detection is refused before any request goes out.
        assertTrue(server.requests().none { it.path.endsWith("ai_detection") })
    }

    @Test
    fun withTheBackendDownAutoAiShowsTheServerOutagePopupWhoseOkLeavesTheEditor() {
        val activity = squareAndPerson()
        // Stopped before the tap, so the detection request cannot connect.
        server.stop()

        activity.binding.editTools.binding.vDetectAI.performClick()
        val popup = activity.shown<CommonDialogFragment>()!!
        assertEquals(app.getString(R.string.popup_error_timeout_title), popup.getBinding().title.text.toString())
        popup.getBinding().primary.performClick()
        // The popup's OK leaves the editor.
        assertTrue(activity.isFinishing)
    }
}
