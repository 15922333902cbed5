package subscription

import app.AppContext
import app.lifecycle.DataStoreHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** Reads the one premium state, which checkSubscriptionStatus keeps in DataStoreHolder. */
object PremiumStatus {
    /**
     * runBlocking holds the calling thread until DataStore gives its first value, each call.
     */
    @JvmStatic
    fun isPremium(): Boolean = runBlocking { DataStoreHolder.get(AppContext.appContext).data.first().premiumActive }
}
