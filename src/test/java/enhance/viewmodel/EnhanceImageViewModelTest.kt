/*
 * Copies the picture into ImageStorage's temp path and lets the Koin-built EnhanceImageViewModel
 * load and enhance it. The test then checks the multipart request the server recorded, the order
 * of UiStates collected along the way, and the result file. A second test checks that without
 * premium a 4x zoom sends nothing while a 2x zoom sends a second request. Collectors run on an
 * unconfined scope that is cancelled after each test.
 */
package enhance.viewmodel

import testing.waitFor
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.pictureWithDarkSquare
import backend.BackendServer
import com.google.firebase.FirebaseApp
import image.ImageStorage
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import subscription.PremiumStatus
import ui.UiState

/** The enhance screen's view model as Koin builds it (EnhanceImageViewModelFactory), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EnhanceImageViewModelTest {
    private val app: IxveLioApplication = ApplicationProvider.getApplicationContext()
    private val server = BackendServer(app.getString(R.string.api_key))
    /**
     * Unconfined runs each collector inline on emission, so every state is recorded in order.
     */
    private val collectors = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun startBackend() {
        server.start(18080)
    }

    @After
    fun stop() {
        collectors.cancel()
        server.stop()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    /** The view model after enhancing the 64x48 picture, and the states it went through. */
    private fun enhanced(): Pair<EnhanceImageViewModel, List<UiState>> {
        val picture = pictureWithDarkSquare(app)
        // The view model reads the picture from tempImagePath, and overwrite replaces anything a
        // previous test left there.
        picture.copyTo(File(GlobalContext.get().get<ImageStorage>().tempImagePath), overwrite = true)
        val viewModel = GlobalContext.get().get<EnhanceImageViewModel>()
        val states = mutableListOf<UiState>()
        collectors.launch { viewModel.uiState.collect { states += it } }

        viewModel.loadInitialBitmap()

        // Ready alone is not enough, since the first state is already Ready, so the wait also
        // needs a processed path.
        waitFor { viewModel.processedPathFlow.value != null && viewModel.uiState.value == UiState.Ready }
        return viewModel to states
    }

    @Test
    fun enhancingUploadsThePictureReportsTheUploadToTheEndAndShowsTheAnswerAt1x() {
        val (viewModel, states) = enhanced()

        val sent = server.requests().single { it.path.contains("enhance") }
        assertTrue(sent.path.endsWith("/api/v2/enhance"))
        // The file part must carry the picture's bytes unchanged.
        assertArrayEquals(pictureWithDarkSquare(app).readBytes(), sent.part("file").bytes)
        assertEquals("{\"model\":0,\"zoom_factor\":1}", sent.part("request_data").text())

        // States go Ready, Processing, UploadProgress(0) at the start and end with
        // UploadProgress(100), Ready.
        assertEquals(listOf(UiState.Ready, UiState.Processing, UiState.UploadProgress(0)), states.take(3))
        assertEquals(listOf(UiState.UploadProgress(100), UiState.Ready), states.takeLast(2))

        val result = ImageIO.read(File(viewModel.processedPathFlow.value!!))
        // At zoom 1 the result keeps the input's 64 x 48 size.
        assertEquals(64 to 48, result.width to result.height)
        assertEquals(viewModel.originalPathFlow.value, viewModel.resultPathFlow.value)
        assertEquals(0, viewModel.additionalFacesFlow.value.faces.size)
        assertEquals(false, viewModel.loadingFlow.value)
    }

    @Test
    fun withoutPremiumZoom4xIsRefusedWhile2xIsEnhancedAgain() {
        val (viewModel, _) = enhanced()
        assertEquals(false, PremiumStatus.isPremium())

        // Without premium, 4x must not start a request. About 20 x 20 ms of idling gives it time
        // to, and the request count and zoom factor stay at 1.
        viewModel.selectZoomFactor(4)
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(1, server.requests().size)
        assertEquals(1, viewModel.zoomFactor)

        viewModel.selectZoomFactor(2)
        waitFor { server.requests().size == 2 && viewModel.uiState.value == UiState.Ready && !viewModel.loadingFlow.value }
        assertEquals(2, viewModel.zoomFactor)
        // The second request carries zoom_factor 2 with the same model 0.
        assertEquals("{\"model\":0,\"zoom_factor\":2}", server.requests()[1].part("request_data").text())
    }
}
