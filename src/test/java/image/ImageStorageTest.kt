/*
 * Tests the two image writes of ImageStorage through Robolectric's resolver. A gallery save goes
 * into the in-memory media store, and the decoded JPEG's average red over the watermark corner
 * tells a marked save from a plain one, since the picture is a flat blue with red 20. A second
 * test counts the streams opened on a picked picture's uri, to check that scaling it to a JPEG
 * closes each one and keeps the aspect ratio.
 */
package image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.IxveLioApplication
import java.io.File
import java.io.FilterInputStream
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageStorageTest {
    private val app: IxveLioApplication = ApplicationProvider.getApplicationContext()
    /**
     * Red 20 is the baseline for the watermark check; a mark raises the average red in that
     * corner.
     */
    private val blue = Color.rgb(20, 60, 160)

    @After
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun aSaveWritesAJpegToTheGalleryMarkedForANonPremiumUserOnceTheConfigEnablesTheWatermark() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val picture = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888).apply { eraseColor(blue) }

        // The default config has the watermark off: one unmarked gallery entry under both names.
        val plain = ImageStorage().saveBitmapToGallery(picture, "IxveLio")!!
        assertEquals(plain.savedImage, plain.uri)
        // JPEG loss shifts colours slightly, hence a tolerance of 8 around the flat 20.
        assertEquals(20.0, redAtWatermark(galleryJpeg(plain.savedImage)), 8.0)

        // Remote config turns it on; the 2% mark (80x20 px here) sits 20 px in from the bottom-right corner.
        val config = FirebaseRemoteConfig.getInstance()
        // Reads the CONFIG JSON currently in use and switches on one flag, leaving its other
        // fields as they were.
        val fetchConfig = JSONObject(config.getString("CONFIG")).put("enable_watermark", true).toString()
        // Copies every current key into the new defaults, so that only CONFIG changes.
        config.setDefaultsAsync(config.getKeysByPrefix("").associateWith { config.getString(it) } + ("CONFIG" to fetchConfig))
        val marked = ImageStorage().saveBitmapToGallery(picture, "IxveLio")!!
        // The marked save is a separate gallery entry.
        assertNotEquals(plain.savedImage, marked.savedImage)
        assertTrue(redAtWatermark(galleryJpeg(marked.savedImage)) > 60)
        // The uri field points at a file that still has no mark, so red there stays near 20.
        assertEquals(20.0, redAtWatermark(File(marked.uri.path!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }), 8.0)
        // The caller's bitmap is not drawn on: a pixel inside the mark area is still blue.
        assertEquals(blue, picture.getPixel(940, 470))
    }

    @Test
    fun scalingAPickedPictureClosesEveryStreamItOpens() {
        val picked = File(app.cacheDir, "picked.jpg")
        picked.outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(blue) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val uri = Uri.parse("content://media/external/images/media/1")
        var open = 0
        // Every stream the resolver hands out for this uri raises the count and its close lowers
        // it, so the count ends at 0 only if each opened stream was closed.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) {
            open++
            object : FilterInputStream(picked.inputStream()) {
                override fun close() { open--; super.close() }
            }
        }
        val scaled = File(app.cacheDir, "scaled.jpg")

        // 400 x 200 scaled to a 100 px limit; the height follows the ratio down to 50.
        assertTrue(ImageStorage().saveUriAsScaledJpeg(uri, 100, scaled))
        assertEquals(0, open)
        assertEquals(100 to 50, BitmapFactory.decodeFile(scaled.path).run { width to height })
    }

    private fun galleryJpeg(uri: Uri): Bitmap {
        // RELATIVE_PATH gives the save's folder; IS_PENDING 0 means the entry was released after
        // writing.
        app.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.IS_PENDING), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Pictures/IxveLio", it.getString(0))
            assertEquals(0, it.getInt(1))
        }
        // The in-memory provider answers getType from the row's MIME_TYPE column, so the save must
        // have written that column.
        assertEquals("image/jpeg", app.contentResolver.getType(uri))
        val bytes = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        // A JPEG starts with the bytes FF D8.
        assertTrue(bytes.size > 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte())
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size).also { assertEquals(1000, it.width) }
    }

    /**
     * Averages red over the 80 x 20 block that ends 20 px from the right and bottom of a 1000 x
     * 500 picture: x 900 to 979 and y 460 to 479, 1600 pixels.
     */
    private fun redAtWatermark(bitmap: Bitmap) =
        (900 until 980).sumOf { x -> (460 until 480).sumOf { y -> Color.red(bitmap.getPixel(x, y)) } } / (80 * 20.0)
}
