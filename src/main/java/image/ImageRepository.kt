package image

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore.Images.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.Album
import model.ImageItem

/** The device's pictures from MediaStore, newest first: its albums (buckets) and the images of one album. */
class ImageRepository(private val context: Context) {
    private val images = Media.EXTERNAL_CONTENT_URI

    /** The albums once, read off the main thread; each album's cover is its newest image. */
    fun albums(): Flow<List<Album>> = flow {
        // Keeps the albums in the order their newest images appear.
        val albums = LinkedHashMap<String, Album>()
        // Rows come newest first, so an album's first row becomes its cover and later rows only
        // raise its count.
        context.contentResolver.query(images, arrayOf(Media._ID, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME), null, null, "${Media.DATE_ADDED} DESC")?.use {
            while (it.moveToNext()) {
                // Rows without a bucket id are skipped.
                val id = it.getString(1) ?: continue
                albums[id] = albums[id]?.run { copy(count = count + 1) }
                    ?: Album(id, it.getString(2).orEmpty(), 1, ContentUris.withAppendedId(images, it.getLong(0)))
            }
        }
        emit(albums.values.toList())
    }.flowOn(Dispatchers.IO)

    /** Up to [limit] images of one album from [offset] on, newest first. */
    fun images(album: String, offset: Int, limit: Int): List<ImageItem> = buildList {
        context.contentResolver.query(images, arrayOf(Media._ID), "${Media.BUCKET_ID} = ?", arrayOf(album), "${Media.DATE_ADDED} DESC")?.use {
            // An offset past the end gives an empty list, and no more than limit rows are read.
            if (it.moveToPosition(offset)) do {
                add(ImageItem(it.getLong(0), ContentUris.withAppendedId(images, it.getLong(0))))
            } while (size < limit && it.moveToNext())
        }
    }
}
