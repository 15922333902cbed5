package billing

import subscription.PremiumStatus

/** The premium check under the name the save button uses: the one premium state, PremiumStatus. */
object PremiumState {
    /**
     * JvmStatic, so Java calls PremiumState.isPremium() without going through INSTANCE.
     */
    @JvmStatic
    fun isPremium(): Boolean = PremiumStatus.isPremium()
}
