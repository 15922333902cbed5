package editor

import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.events.PickResult
import app.events.ScreenState
import app.network.pictureWithDarkSquare
import backend.BackendServer
import com.google.firebase.FirebaseApp
import image.ImageStorage
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The editor's view model from Koin, against the backend stand-in: scan, remove, and the no-network state. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPhotoViewModelTest {
    private val app: IxveLioApplication = ApplicationProvider.getApplicationContext()
    private val server = BackendServer(app.getString(R.string.api_key))

    @Before
    fun startBackend() {
        server.start(18080)
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Polls value() every 20 ms for up to 20 s and returns the first non-null result. Each round
     * idles the main looper so work posted there can run.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The picked picture written to ImageStorage's temp files, as the picker's view model does it. */
    private fun pickedViewModel(): EditPhotoViewModel {
        val viewModel = GlobalContext.get().get<EditPhotoViewModel>()
        runBlocking {
            viewModel.handleImageForRemoveObject(Uri.fromFile(pictureWithDarkSquare(app)))
            // Waits for the first event that is not ProcessingPickImage, and that event must be
            // ProcessPickObjectRemovalDone.
            withTimeout(20_000) { viewModel.processEventFlow.first { it != PickResult.ProcessingPickImage } }
                .let { assertEquals(PickResult.ProcessPickObjectRemovalDone, it) }
        }
        assertTrue(GlobalContext.get().get<ImageStorage>().tempImageFile.exists())
        return viewModel
    }

    /** Waits for the view model's running jobs, so none outlives the test's Koin. */
    private fun settle(viewModel: EditPhotoViewModel) = runBlocking {
        // Joins every child job of the view model's scope, so no request or bitmap work is still
        // running when stop() shuts down the server and Koin.
        withTimeout(20_000) { viewModel.viewModelScope.coroutineContext.job.children.forEach { it.join() } }
    }

    /**
     * The average of the three channels, 0 for black and 255 for white.
     */
    private fun brightness(bitmap: Bitmap, x: Int, y: Int) = bitmap.getPixel(x, y).let { (Color.red(it) + Color.green(it) + Color.blue(it)) / 3 }

    @Test
    fun theScanListsTheDarkSquareAndRemovingItPaintsItOver() {
        val viewModel = pickedViewModel()
        viewModel.loadInitialBitmap()
        val original = waitFor { viewModel.editedImage.value }
        // Only the normal quality is offered for this 64 x 48 picture.
        assertEquals(listOf(ImageQuality.NORMAL), viewModel.imageQualities)

        viewModel.startAIScan()
        val found = waitFor { viewModel.detectedObjects.value }.single()
        // The box must enclose the whole square, (20, 10) to (36, 26), read as left, top, right,
        // bottom.
        assertTrue(found.box[0] <= 20f && found.box[1] <= 10f && found.box[2] >= 36f && found.box[3] >= 26f)
        assertTrue(found.maskImageBase64.isNotEmpty())

        viewModel.erase(listOf(found.maskId), listOf(found.objectName), null)
        // Compares by identity to wait for a new bitmap, since editedImage already holds the
        // original.
        val edited = waitFor { viewModel.editedImage.value?.takeIf { it !== original } }
        settle(viewModel)

        // The square's centre (28, 18) is dark before the erase and light after it, and a corner
        // point (5, 5) is still light.
        assertTrue(brightness(original, 28, 18) < 80)
        assertTrue(brightness(edited, 28, 18) > 200)
        assertTrue(brightness(edited, 5, 5) > 200)
        assertTrue(viewModel.eraseDone.value)
        assertTrue(viewModel.canSave())
        val erase = server.requests().single { it.path.endsWith("api/v6/erase") }
        assertEquals(viewModel.sessionId, erase.part("session_id").text())
        // The box goes out as whole numbers, e.g. [20,10,36,26] for a box of 20.0, 10.0, 36.0,
        // 26.0.
        assertTrue(erase.part("mask_objects").text().contains("\"box\":[" + found.box.joinToString(",") { it.toInt().toString() } + "]"))
    }

    @Test
    fun withNoNetworkTheScanEndsInTheInternetErrorState() {
        val viewModel = pickedViewModel()
        // Clears the active network so the scan sees no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        val state = runBlocking {
            // UNDISPATCHED starts collecting before startAIScan runs, so the first state emitted
            // by the scan is not missed.
            val first = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(20_000) { viewModel.screenState.first() } }
            viewModel.startAIScan()
            first.await()
        }
        settle(viewModel)

        assertEquals(ScreenState.InternetError, state)
        // With no network, the scan must not reach the server at all.
        assertTrue(server.requests().none { it.path.endsWith("ai_detection") })
    }
}
