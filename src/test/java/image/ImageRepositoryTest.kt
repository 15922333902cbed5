/*
 * Checks the image repository against an in-memory media store: six pictures are inserted with
 * bucket ids, bucket names and dates added, and the repository's album list and one album's paging
 * source are compared with the order those dates imply. The repository comes from the Koin graph
 * that the application's startup builds. The After hook tears that graph and Firebase down so the
 * next test's application can start them again.
 */
package image

import android.content.ContentValues
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.Album
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageRepositoryTest {
    private val app: IxveLioApplication = ApplicationProvider.getApplicationContext()

    /**
     * Each test gets a fresh application that starts Koin and Firebase again, and neither accepts
     * a second start of the same instance, so both are cleared here.
     */
    @After
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun theGalleryComesBackAsAlbumsNewestFirstAndAnAlbumAPageAtATime() = runBlocking {
        // Must run before the inserts, or the resolver has no provider for the media authority.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Inserts one row and returns its item uri; the !! fails the test at once if the provider
        // returns null.
        fun picture(bucket: Long, name: String, added: Long) = app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.BUCKET_ID, bucket)
            put(Media.BUCKET_DISPLAY_NAME, name)
            put(Media.DATE_ADDED, added)
        })!!
        // Ids follow insert order in the fresh table, so these are ids 1 to 5, added at 30, 10,
        // 50, 20 and 40.
        val camera = listOf(30L, 10, 50, 20, 40).map { picture(7, "Camera", it) }
        val screenshot = picture(9, "Screenshots", 60)
        // Sorted by date added descending, 50, 40, 30, 20, 10 are camera indices 2, 4, 0, 3, 1,
        // which are ids 3, 5, 1, 4, 2, as the id check below expects.
        val newestFirst = listOf(2, 4, 0, 3, 1).map { camera[it] }

        // The app's own repository through Koin: one album per bucket, the newest image's bucket first, its cover that image.
        val repository = GlobalContext.get().get<ImageRepository>()
        // Screenshots leads because its newest picture (60) is newer than Camera's (50); the
        // counts are 1 and 5.
        assertEquals(listOf(Album("9", "Screenshots", 1, screenshot), Album("7", "Camera", 5, newestFirst[0])), repository.albums().first())

        // The album's paging source: 3 images, then the last 2 and no further key.
        val source = AlbumPagingSource(AlbumImagesSource(repository, "7"))
        // A refresh with no key and a load size of 3.
        val first = source.load(LoadParams.Refresh(null, 3, false)) as LoadResult.Page
        assertEquals(newestFirst.take(3), first.data.map { it.uri })
        val last = source.load(LoadParams.Append(first.nextKey!!, 3, false)) as LoadResult.Page
        assertEquals(newestFirst.drop(3), last.data.map { it.uri })
        assertEquals(listOf(3L, 5, 1, 4, 2), (first.data + last.data).map { it.id })
        assertNull(last.nextKey)
    }
}
