package app.premium.plan

/** The premium screen's purchase progress: loading, done, acknowledging, failed, or cancelled by the user. */
enum class PurchaseState { UNKNOWN, ACKNOWLEDGED, PENDING, FAILED, CANCELLED }
