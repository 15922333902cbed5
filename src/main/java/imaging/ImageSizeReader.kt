package imaging

import android.graphics.BitmapFactory

/** Reads an image file's pixel size (width to height) from its header, without decoding the pixels. */
class ImageSizeReader {
    fun readSize(path: String): Pair<Int, Int>? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        // A missing or undecodable file leaves the sizes unset (not positive), so the answer is
        // null.
        return if (options.outWidth > 0 && options.outHeight > 0) options.outWidth to options.outHeight else null
    }
}
