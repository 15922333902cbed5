/*
 * Runs the app's ApiService from Koin against a local BackendServer through the whole erase flow:
 * detection on a picture with one dark square, an erase of the single object found, then a
 * save-large-image request built from the erase answer. After each call the test takes the last
 * request the server recorded and checks its multipart parts by name (text values, file names and
 * content types). It checks the returned images by sampling one pixel in the middle of the square.
 * The server is started before the test, and it is stopped after it together with Koin and
 * Firebase, so nothing carries over into the next test.
 */
package app.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EraseObjectModel
import ixvelio.app.remove.network.model.MaskObject
import ixvelio.app.remove.network.model.SaveLargeImageModel
import ixvelio.app.remove.network.model.ScanObjectModel
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The erase and save-large-image requests as EraseObjectModel and SaveLargeImageModel build their parts. */
@RunWith(RobolectricTestRunner::class)
class ErasePartsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The server is built with the same api_key resource the app reads, so both sides share one
     * key.
     */
    private val server = BackendServer(app.getString(R.string.api_key))

    @Before
    fun startBackend() {
        // A new server per test instance, so requests() only ever holds this test's calls.
        server.start(18080)
    }

    @After
    fun stop() {
        server.stop()
        // Koin and Firebase are torn down after every test so the next Robolectric application can
        // set them up again.
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun theDetectedObjectIsErasedAndTheLargeImageSaved() = runBlocking {
        val api: ApiService = GlobalContext.get().get()
        val picture = pictureWithDarkSquare(app)
        val scan = ScanObjectModel().apply { setSessionId("session-1"); setOriginalPreviewImage(picture) }
        // The cast fails the test if safeApiCall returned anything but Success, and single() fails
        // unless detection found exactly one object, the dark square.
        val found = (safeApiCall { api.aiDetection("en", scan.sessionId, scan.originalPreviewImage) } as CustomResult.Success).data.objects.single()
        // MaskObject takes whole numbers, so each float of the detected box is truncated, e.g.
        // 20.0 becomes 20; the mask string passes through unchanged.
        val masks = listOf(MaskObject(box = found.box.map { it.toInt() }, mask = found.mask))
        val erase = EraseObjectModel().apply {
            setSessionId("session-1")
            setOriginalPreviewImage(picture)
            setMaskObjects(masks)
        }

        // Only mask objects are set on the erase model; maskBase and maskBrush stay unset, and the
        // check below expects no mask_base part at all.
        val erased = safeApiCall { api.eraseObjectV6(erase.sessionId, erase.originalImage, erase.maskBase, erase.maskBrush, erase.maskObjects) }

        val edited = (erased as CustomResult.Success).data.editedImage!!
        assertLight(decode(edited.image!!))
        // The server also recorded the detection call, so last() picks the erase request that was
        // made just before.
        val eraseSent = server.requests().last()
        assertTrue(eraseSent.path.endsWith("api/v6/erase"))
        assertEquals("session-1", eraseSent.part("session_id").text())
        assertEquals("picture.png", eraseSent.part("original_preview_image").filename)
        assertEquals("image/*", eraseSent.part("original_preview_image").contentType)
        // The part must equal Gson's default JSON of the same list, so any change to how the app
        // serialises mask objects shows up here.
        assertEquals(Gson().toJson(masks), eraseSent.part("mask_objects").text())
        assertNull(eraseSent.part("mask_base"))

        // The erase answer comes back as base64, so the preview and the mask are written to cache
        // files; the save model takes files, and their names are checked on the save request.
        val preview = File(app.cacheDir, "preview.jpg").apply { writeBytes(bytes(edited.image!!)) }
        val mask = File(app.cacheDir, "mask.png").apply { writeBytes(bytes(edited.mask!!)) }
        val save = SaveLargeImageModel().apply {
            setSessionId("session-1")
            setOriginalImageFile(picture)
            setPreviewImageFile(preview)
            setPreviewMask(mask)
        }

        val saved = safeApiCall { api.saveLargeImage(save.sessionId, save.originalImage, save.previewImage, save.maskBase) }

        val large = (saved as CustomResult.Success).data.largeImageToSave
        assertNotNull(large)
        assertLight(decode(large!!))
        val saveSent = server.requests().last()
        assertTrue(saveSent.path.endsWith("api/v6/save_large_image"))
        assertEquals("session-1", saveSent.part("session_id").text())
        assertEquals("picture.png", saveSent.part("original_large_image").filename)
        assertEquals("preview.jpg", saveSent.part("preview_image_to_save").filename)
        assertEquals("mask.png", saveSent.part("preview_mask_to_save").filename)
        assertEquals("image/*", saveSent.part("preview_mask_to_save").contentType)
    }

    /** The middle of the dark square at (20, 10)-(36, 26) is light again. */
    private fun assertLight(image: BufferedImage) {
        // The sampled pixel is the centre of the square: 20 + 16 / 2 = 28 across and 10 + 16 / 2 =
        // 18 down.
        val middle = Color(image.getRGB(28, 18))
        // The square was drawn at (30, 30, 30), so every channel above 200 means it was painted
        // over. The colour is the failure message.
        assertTrue("$middle", middle.red > 200 && middle.green > 200 && middle.blue > 200)
    }

    /**
     * The MIME decoder skips line breaks, so base64 that is wrapped over several lines still
     * decodes.
     */
    private fun bytes(base64: String): ByteArray = Base64.getMimeDecoder().decode(base64)

    private fun decode(base64: String): BufferedImage = ImageIO.read(ByteArrayInputStream(bytes(base64)))
}
