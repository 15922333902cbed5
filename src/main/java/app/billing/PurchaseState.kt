package app.billing

import subscription.PremiumStatus

/** Whether the user has bought premium: the one premium state, subscription.PremiumStatus. */
object PurchaseState {
    /**
     * Asks PremiumStatus on each call and caches nothing, so the answer is always current.
     */
    fun isPurchased(): Boolean = PremiumStatus.isPremium()
}
