package image

import androidx.paging.PagingSource
import androidx.paging.PagingState
import image.AlbumImagesSource
import model.ImageItem

/**
 * Paging 3 source over an album's images, keyed by offset; app.picker.AlbumImagesLoader builds a fresh one
 * for each generation, which reads again from the newest image.
 */
class AlbumPagingSource(private val source: AlbumImagesSource) : PagingSource<Int, ImageItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ImageItem> {
        val offset = params.key ?: 0
        return try {
            val images = source.load(offset, params.loadSize)
            // There is no previous key, so paging only goes forward. A short page ends the list:
            // for example, 30 asked for and 12 returned gives no next key.
            LoadResult.Page(images, null, if (images.size < params.loadSize) null else offset + images.size)
        } catch (e: SecurityException) {
            // Reading the gallery without the storage permission.
            LoadResult.Error(e)
        }
    }

    /**
     * With a null key, a refresh starts again at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ImageItem>): Int? = null
}
