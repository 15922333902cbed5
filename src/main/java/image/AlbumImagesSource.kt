package image

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ImageItem

/** The images of one album (a bucket id), read a page at a time off the main thread. */
class AlbumImagesSource(private val repository: ImageRepository, private val album: String) {
    /**
     * offset counts from the newest image. A page can come back shorter than limit.
     */
    suspend fun load(offset: Int, limit: Int): List<ImageItem> =
        withContext(Dispatchers.IO) { repository.images(album, offset, limit) }
}
