package image

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import org.robolectric.Shadows.shadowOf

/**
 * The device's media store, which Robolectric lacks: rows in an in-memory SQLite table that takes each
 * column an insert names, each picture in a cache file (streams through Robolectric's resolver).
 * Register it with Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY).
 */
class MediaStoreProvider : ContentProvider() {
    /**
     * Starts with only _id and _size; other columns are added as inserts name them. The database
     * lives only as long as the provider.
     */
    private val db = SQLiteDatabase.create(null).apply { execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, _size INTEGER)") }
    private val known = mutableSetOf("_id", "_size")

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The new row id joins the collection uri, so …/images/media with id 3 gives
        // …/images/media/3.
        val row = ContentUris.withAppendedId(uri, db.insert("media", null, columns(values!!)))
        val file = File(context!!.cacheDir, "media-${row.lastPathSegment}")
        // Each row's streams read and write cache file media-<id>, registered for that item uri
        // only.
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { file.outputStream() }
        shadowOf(context!!.contentResolver).registerInputStreamSupplier(row) { file.inputStream() }
        return row
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) =
        db.update("media", columns(values!!), "_id = ${ContentUris.parseId(uri)}", null)

    /** A collection (…/images/media) gives the rows the selection picks; an item (…/images/media/7) that row. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        // An item's _size is its picture's length, as the device's media store fills it once the picture is written.
        uri.lastPathSegment?.toLongOrNull()?.let { db.execSQL("UPDATE media SET _size = ? WHERE _id = ?", arrayOf(File(context!!.cacheDir, "media-$it").length(), it)) }
        // The selection is wrapped in brackets so an OR inside it cannot escape the id condition.
        val where = listOfNotNull(selection?.let { "($it)" }, uri.lastPathSegment?.toLongOrNull()?.let { "_id = $it" })
        // No selection on a collection uri gives every row.
        return db.query("media", projection, where.joinToString(" AND ").ifEmpty { null }, args, null, null, order)
    }

    override fun getType(uri: Uri): String? =
        query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * Nothing is deleted; 0 rows are reported.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    /** Adds the columns the table lacks, numeric ones with numeric affinity as in MediaStore. */
    private fun columns(values: ContentValues): ContentValues {
        for (key in values.keySet() - known) {
            // The type is set by the first insert naming the column: a String value makes it TEXT,
            // anything else NUMERIC.
            db.execSQL("ALTER TABLE media ADD COLUMN $key " + if (values.get(key) is String) "TEXT" else "NUMERIC")
            known += key
        }
        return values
    }
}
