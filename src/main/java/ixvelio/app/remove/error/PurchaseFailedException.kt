package ixvelio.app.remove.error

/** A billing flow for a ProductDetails product that Play Billing refused to start. */
class PurchaseFailedException(message: String) : Exception(message)

/** A billing flow for an older SkuDetails product that Play Billing refused to start. */
class LegacyPurchaseFailedException(message: String) : Exception(message)
