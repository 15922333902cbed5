/*
 * Lazily builds one DataStore for the premium flag and returns that same instance to every caller.
 * The double-checked lock on the volatile field keeps concurrent first calls from creating two
 * stores for one file, which DataStore does not allow.
 */
package app.lifecycle

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import premium.PremiumStatusUpdate

/** The typed DataStore of the premium state, one file per app. */
object DataStoreHolder {
    @Volatile
    private var store: DataStore<PremiumStatusUpdate>? = null

    fun get(context: Context): DataStore<PremiumStatusUpdate> =
        store ?: synchronized(this) {
            store ?: DataStoreFactory.create(PremiumStatusSerializer) {
                // Using applicationContext keeps a passed Activity from being retained by the
                // store.
                context.applicationContext.filesDir.resolve("datastore/premium_status.pb")
            }.also { store = it }
        }

    private object PremiumStatusSerializer : Serializer<PremiumStatusUpdate> {
        override val defaultValue = PremiumStatusUpdate()

        /**
         * An empty file reads -1, so a missing value also counts as not premium.
         */
        override suspend fun readFrom(input: InputStream): PremiumStatusUpdate =
            when (val value = input.read()) {
                -1, 0 -> PremiumStatusUpdate(false)
                1 -> PremiumStatusUpdate(true)
                else -> throw CorruptionException("Unknown premium state $value")
            }

        override suspend fun writeTo(t: PremiumStatusUpdate, output: OutputStream) =
            output.write(if (t.premiumActive) 1 else 0)
    }
}
