package app.util

import de.p0_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

object CoroutineUtils {
    suspend fun <T> suspendAndThrow(throwable: Exception): T {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            // Suspend first, then throw from a dispatched task
            p0_2.b.dispatch(continuation.context, Runnable {
                continuation.intercepted().resumeWithException(throwable)
            })
            COROUTINE_SUSPENDED
        }
    }
}
