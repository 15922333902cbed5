package app.lifecycle

import kotlinx.coroutines.delay

class DelayOnLifecycle(private val delayMillis: Long, private val action: () -> Unit) {

    /**
     * Suspends for delayMillis before running action; cancelling the coroutine during the delay
     * skips the action.
     */
    suspend fun delayThenAct() {
        delay(delayMillis)  // Wait for the specified amount of time
        action()    // Perform the action
    }
}
