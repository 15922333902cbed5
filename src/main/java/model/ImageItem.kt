package model

import android.net.Uri

/** One picture of the gallery: its MediaStore id and content Uri. */
data class ImageItem(@JvmField val id: Long, @JvmField val uri: Uri)
