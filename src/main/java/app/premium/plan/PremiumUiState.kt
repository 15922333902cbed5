package app.premium.plan

/** What the premium screen shows while purchases are looked up or acknowledged. */
enum class PremiumUiState { ShowLoading, HideLoading, Purchasing, PurchaseFailed }
