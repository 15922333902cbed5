/*
 * Drives the image picker screen under Robolectric against a media store held by
 * MediaStoreProvider, checking what its gallery grid lists for each feature and where a pick
 * leads. Before each test, two Camera pictures and one Screenshots picture are inserted through
 * the content resolver. Each test then opens the activity and runs the main looper until the grid
 * holds the expected number of content Uris. A pick is simulated by laying out the recycler view
 * and clicking one cell's view. The test then checks the started activity, the returned result or
 * a dialog, and reads the processed picture back from the image storage's temp file to check its
 * size.
 */
package ixvelio.app.remove.screen.picker

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.popup.CommonDialogFragment
import app.popup.PermissionDialogFragment
import app.picker.epoxy.AlbumModel
import app.picker.epoxy.CameraModel
import app.picker.epoxy.HeaderModel
import app.picker.epoxy.SnapImageModel
import com.google.firebase.FirebaseApp
import com.karumi.dexter.DexterActivity
import image.ImageStorage
import image.MediaStoreProvider
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import testing.waitFor

/**
 * Native graphics makes the PNG and JPEG bytes written here really encode and decode, which the
 * width and height checks on the processed picture rely on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePickerActivityTest {
    /**
     * The application Robolectric creates for each test, typed as the app's own class so its
     * content resolver and strings are at hand.
     */
    private val app: IxveLioApplication = ApplicationProvider.getApplicationContext()
    /**
     * Both pictures are in bucket 7. Index 0 was added at 10 and index 1 at 20, so a newest-first
     * grid shows camera[1] before camera[0].
     */
    private lateinit var camera: List<Uri>
    private lateinit var screenshot: Uri

    @Before
    fun gallery() {
        // Registers the provider under the media store authority, so inserts and queries on
        // Media.EXTERNAL_CONTENT_URI reach it. This must run before any picture() call.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        camera = listOf(picture(7, "Camera", 10), picture(7, "Camera", 20))
        screenshot = picture(9, "Screenshots", 5)
    }

    @After
    fun stop() {
        // Koin and Firebase are process-wide, so they are stopped here so that the next test's
        // application can start them again.
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    /** A 400x200 blue picture in the media store (none written when [written] is false). */
    private fun picture(bucket: Long, name: String, added: Long, written: Boolean = true): Uri {
        // The insert returns the new row's Uri. The !! fails the setup at once if the provider
        // refuses the row.
        val uri = app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.BUCKET_ID, bucket)
            put(Media.BUCKET_DISPLAY_NAME, name)
            put(Media.DATE_ADDED, added)
        })!!
        // With written false, the row has no image bytes behind it. The unreadable-picture test
        // relies on this to make decoding fail.
        if (written) app.contentResolver.openOutputStream(uri)!!.use {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return uri
    }

    /**
     * Grants storage permission unless granted is false, then passes FEATURE and
     * SHOULD_SEND_RESULT as extras. setup() runs the activity through create, start and resume
     * before returning it.
     */
    private fun open(feature: String, sendResult: Boolean = false, granted: Boolean = true): ImagePickerActivity {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(app, ImagePickerActivity::class.java).putExtra("FEATURE", feature).putExtra("SHOULD_SEND_RESULT", sendResult)
        return Robolectric.buildActivity(ImagePickerActivity::class.java, intent).setup().get()
    }

    /**
     * A copy of the Epoxy models the grid's adapter currently holds, in display order.
     */
    private fun ImagePickerActivity.grid() = imagePickerController.adapter.copyOfModels

    /** What the grid shows, a word per cell: header titles, "camera", and the pictures' Uris. */
    private fun ImagePickerActivity.cells() = grid().map {
        // A header becomes its title and subtitle joined and trimmed, so the Camera album header
        // reads "Camera 2". Unknown model types fall back to their class name so they still show
        // in a failed comparison.
        when (it) {
            is HeaderModel -> "${it.title} ${it.subtitle}".trim()
            is CameraModel -> "camera"
            is SnapImageModel -> it.imageUri.toString()
            else -> it.javaClass.simpleName
        }
    }

    /**
     * Counts only content-scheme pictures. The bundled samples use android.resource Uris, so a
     * count of 2 means both Camera pictures have loaded, however many samples come first.
     */
    private fun ImagePickerActivity.waitForGallery(count: Int) = waitFor { grid().count { it is SnapImageModel && it.imageUri.scheme == "content" } == count }

    private fun ImagePickerActivity.click(position: Int) {
        // The recycler view is measured and laid out at 1080 by 4000 so that view holders exist
        // for the cells. findViewHolderForAdapterPosition gives null for a cell with no holder,
        // and the !! then fails.
        getBinding()!!.rvGallery.run { measure(0, 0); layout(0, 0, 1080, 4000) }
        getBinding()!!.rvGallery.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * indexOfFirst yields -1 when the Uri is not in the grid, and the click then fails for lack of
     * a view holder.
     */
    private fun ImagePickerActivity.clickPicture(uri: Uri) = click(grid().indexOfFirst { it is SnapImageModel && it.imageUri == uri })

    /**
     * Decodes the temp file that the ImageStorage from Koin holds, which is where a pick's
     * processed picture is written.
     */
    private fun processedPicture() = BitmapFactory.decodeFile(GlobalContext.get().get<ImageStorage>().tempImageFile.path)

    /**
     * The Uri of a raw resource in the app package, in the same form the grid shows for a sample.
     */
    private fun sample(id: Int) = "android.resource://ixvelio.app.remove/$id"

    @Test
    fun removalShowsSamplesTheNewestAlbumWithACameraCellAndAPickOpensTheEditorWithTheProcessedPicture() {
        val picker = open("REMOVAL")
        // Waits for both Camera pictures before the header check, since the album loads after the
        // activity is resumed.
        picker.waitForGallery(2)
        // The header names the album once the first album is selected
        waitFor { "Camera 2" in picker.cells() }

        // Expected order: the suggested section header, three removal samples, the album header,
        // the camera cell, then the pictures newest first (added 20, then 10).
        assertEquals(
            listOf(app.getString(R.string.image_picker_section_suggested_images), sample(R.raw.ixvelio_demo_1), sample(R.raw.ixvelio_demo_2),
                sample(R.raw.ixvelio_demo_3), "Camera 2", "camera", camera[1].toString(), camera[0].toString()),
            picker.cells(),
        )
        // The album drop-down lists both buckets, with Camera first.
        assertEquals(listOf("Camera", "Screenshots"), picker.getBinding()!!.rvAlbum.adapterModels().map { (it as AlbumModel).album.name })

        // Picks the older Camera picture. Its 400 by 200 size must survive processing unchanged.
        picker.clickPicture(camera[0])

        waitFor { shadowOf(picker).peekNextStartedActivity() != null }
        // A removal pick opens the editor and finishes the picker.
        assertEquals(EditPhotoActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        assertTrue(picker.isFinishing)
        assertEquals(400 to 200, processedPicture().run { width to height })
    }

    @Test
    fun enhanceShowsItsOwnSamplesAndNoCameraAndASampleOpensTheEnhanceScreen() {
        val picker = open("ENHANCE")
        picker.waitForGallery(2)
        // Position 1 follows the section header, so the first enhance sample replaces the removal
        // samples and no camera cell is added.
        assertEquals(sample(R.raw.ixvelio_enhance_demo_1), picker.cells()[1])
        assertFalse(picker.cells().contains("camera"))

        picker.clickPicture(Uri.parse(sample(R.raw.ixvelio_enhance_demo_1)))

        waitFor { shadowOf(picker).peekNextStartedActivity() != null }
        assertEquals(EnhanceImageActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        // The picked sample, once processed, is 480 by 360.
        assertEquals(480 to 360, processedPicture().run { width to height })
    }

    @Test
    fun choosingAnAlbumInTheDropDownShowsItsPicturesAndBackClosesTheListThenLeaves() {
        val picker = open("ENHANCE")
        picker.waitForGallery(2)
        val binding = picker.getBinding()!!

        // Clicking the selected-album bar opens the album drop-down.
        binding.layoutSelectedAlbum.performClick()
        assertEquals(View.VISIBLE, binding.layoutAlbum.visibility)
        // The album list needs its own layout so that position 1, the Screenshots album, has a
        // view holder to click.
        binding.rvAlbum.run { measure(0, 0); layout(0, 0, 1080, 2000) }
        binding.rvAlbum.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(View.GONE, binding.layoutAlbum.visibility)
        assertEquals("Screenshots", binding.tvTitle.text.toString())
        // Screenshots holds one picture, so the grid settles at a single content Uri.
        picker.waitForGallery(1)
        // Only the tail is compared because the enhance samples still lead the grid. It ends with
        // the album header "Screenshots 1" and that album's picture.
        assertEquals(listOf("Screenshots 1", screenshot.toString()), picker.cells().takeLast(2))

        binding.layoutSelectedAlbum.performClick()
        // With the drop-down open, the first back press only closes it. The second one finishes
        // the activity.
        binding.ibBack.performClick()
        assertEquals(View.GONE, binding.layoutAlbum.visibility)
        assertFalse(picker.isFinishing)
        binding.ibBack.performClick()
        assertTrue(picker.isFinishing)
    }

    @Test
    fun aCallerAskingForTheResultGetsThePickedUriBackUnprocessed() {
        // With SHOULD_SEND_RESULT true, a pick is returned to the caller instead of opening
        // another screen.
        val picker = open("REMOVAL", sendResult = true)
        picker.waitForGallery(2)

        picker.clickPicture(camera[1])

        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The result carries the picked Uri itself and no processed copy, and no activity is
        // started.
        assertEquals(camera[1], shadowOf(picker).resultIntent.data)
        assertNull(shadowOf(picker).nextStartedActivity)
    }

    @Test
    fun theCameraCellOpensTheCameraIntoAFileOfTheAppAndTheCapturedPhotoOpensTheEditor() {
        // Registers an activity for the capture intent so that it resolves to a camera app.
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        shadowOf(app.packageManager).addResolveInfoForIntent(capture, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" }
        })
        val picker = open("REMOVAL")
        picker.waitForGallery(2)

        picker.click(picker.grid().indexOfFirst { it is CameraModel })

        // The camera is started for a result. Its EXTRA_OUTPUT Uri comes from the app's own
        // provider authority, and the target file already exists.
        val started = shadowOf(picker).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        val output = started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("ixvelio.app.remove.provider", output.authority)
        assertTrue(picker.viewModel.imageFile!!.exists())
        // The capture intent is also queued among plain started activities. Popping it here leaves
        // the later wait to see only the editor.
        shadowOf(picker).nextStartedActivity

        // The camera writes the photo into EXTRA_OUTPUT and returns no data: the kept file is processed
        picker.viewModel.imageFile!!.outputStream().use {
            // Plays the camera: it writes a 300 by 150 JPEG into the file the picker prepared.
            Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result carries null data, so the picker can only find the photo through the file it
        // kept.
        shadowOf(picker).receiveResult(started.intent, Activity.RESULT_OK, null)
        waitFor { shadowOf(picker).peekNextStartedActivity() != null }
        assertEquals(EditPhotoActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        assertEquals(300 to 150, processedPicture().run { width to height })
    }

    @Test
    fun aPictureThatCannotBeReadShowsTheErrorDialogAndThePickerStays() {
        // A third Camera picture, added at 30, has a row but no bytes. The grid therefore settles
        // at three content Uris.
        val unreadable = picture(7, "Camera", 30, written = false)
        val picker = open("ENHANCE")
        picker.waitForGallery(3)

        picker.clickPicture(unreadable)

        // A failed decode shows the unknown-error dialog. The picker neither finishes nor starts
        // anything.
        waitFor { picker.supportFragmentManager.fragments.any { it is CommonDialogFragment } }
        val dialog = picker.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().single()
        assertEquals(app.getString(R.string.popup_error_unknown_title), dialog.getBinding().title.text.toString())
        assertFalse(picker.isFinishing)
        assertNull(shadowOf(picker).nextStartedActivity)
    }

    @Test
    fun aPermanentlyDeniedStoragePermissionShowsThePermissionDialog() {
        // Without the grant, opening the picker starts Dexter's activity from the application to
        // ask for storage permission.
        val picker = open("REMOVAL", granted = false)
        val request = shadowOf(app).nextStartedActivity
        assertEquals(DexterActivity::class.java.name, request.component!!.className)

        val dexter = Robolectric.buildActivity(DexterActivity::class.java, request).setup().get()
        // Reports the storage permission as denied through Dexter's activity, which passes the
        // result to the listener the picker registered.
        dexter.onRequestPermissionsResult(42, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))

        // The picker's permissionDialog field must be added to the fragment manager before its
        // presence is asserted.
        waitFor { picker.permissionDialog?.isAdded == true }
        assertNotNull(picker.supportFragmentManager.fragments.filterIsInstance<PermissionDialogFragment>().singleOrNull())
    }

    /**
     * The models of any Epoxy recycler view. The cast fails if its adapter is not backed by an
     * EpoxyController.
     */
    private fun com.airbnb.epoxy.EpoxyRecyclerView.adapterModels() = (adapter as com.airbnb.epoxy.EpoxyControllerAdapter).copyOfModels
}
