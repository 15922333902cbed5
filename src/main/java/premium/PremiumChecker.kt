package premium

import subscription.PremiumStatus

/** Whether the user has premium, from the one premium state. */
object PremiumChecker {
    /**
     * Though marked suspend, this blocks the calling thread, because isPremium uses runBlocking.
     */
    suspend fun check(): Boolean = PremiumStatus.isPremium()
}
