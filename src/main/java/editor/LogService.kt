package editor

import timber.log.Timber

/** Debug log of the editor screen, through Timber. */
object LogService {
    fun log(tag: String, message: String) {
        // Logs at debug level; nothing shows unless a Timber tree is planted.
        Timber.tag(tag).d(message)
    }
}
