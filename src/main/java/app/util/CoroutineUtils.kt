/*
 * Lets a suspend function throw only after it has truly suspended, so the exception reaches the
 * caller on resume.
 */
package app.util

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

object CoroutineUtils {
    suspend fun <T> suspendAndThrow(throwable: Exception): T {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            // Suspend first, then throw from a dispatched task
            Dispatchers.Default.dispatch(continuation.context, Runnable {
                // intercepted resumes the caller on its own dispatcher.
                continuation.intercepted().resumeWithException(throwable)
            })
            // This tells the caller to wait for that resume.
            COROUTINE_SUSPENDED
        }
    }
}
