package log

import timber.log.Timber

object Logger {
    val tree: Timber.Forest get() = Timber.Forest

    fun logException(throwable: Throwable) = Timber.e(throwable)

    fun e(message: String) = Timber.e(message)
}
