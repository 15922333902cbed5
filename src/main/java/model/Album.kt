package model

import android.net.Uri

/** One album of the device's gallery: a MediaStore bucket, its name, how many images it holds and its newest image. */
data class Album(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val count: Int,
    @JvmField val cover: Uri?,
) {
    /** The bucket id, as ImagePickerViewModel.loadImages takes it. */
    val album: String get() = id
    /**
     * Another name for name, for callers that read a title.
     */
    val title: String get() = name
}
