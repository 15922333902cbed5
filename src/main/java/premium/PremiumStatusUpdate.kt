package premium

/** The premium state the app keeps: whether a subscription is active. */
data class PremiumStatusUpdate(val premiumActive: Boolean = false)
