package ext

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Decodes base64 image data, as the backend sends images and masks. Like BitmapFactory, it answers
 * null when the data holds no image.
 */
@Suppress("UNUSED_PARAMETER")
fun String.toBitmap(context: Context) = Base64.decode(this, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
