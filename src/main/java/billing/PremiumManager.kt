package billing

import android.content.Context
import app.AppContext
import subscription.PremiumStatus

/** The premium screen's view of the subscription: the one premium state, and the stored product type. */
object PremiumManager {
    fun isPremium(): Boolean = PremiumStatus.isPremium()

    /** The product id saveSubscriptionDetail stored last, or "" when there is none. */
    fun getProductType(): String =
        AppContext.appContext.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString("SUBSCRIPTION_TYPE", null).orEmpty()
}
