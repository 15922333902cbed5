package billing

/** The premium screen's name for the billing purchases listener. */
typealias BillingUpdateListener = qg.BillingManager
