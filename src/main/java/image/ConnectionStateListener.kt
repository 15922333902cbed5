/*
 * Turns the billing client's connection callbacks into a suspended Boolean result, so a caller can
 * await the setup before querying.
 */
package image

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber
import kotlin.coroutines.resume

/** Resumes with true once the billing client is connected, false when setup fails or it disconnects. */
class ConnectionStateListener(private val cont: CancellableContinuation<Boolean>) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) Timber.e("billing setup failed ${result.responseCode} ${result.debugMessage}")
        // A continuation may be resumed only once, so isActive guards against a later callback,
        // such as a disconnect after a finished setup, resuming it again.
        if (cont.isActive) cont.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
    }

    override fun onBillingServiceDisconnected() {
        // A disconnect before setup finished ends the wait as a failed connection.
        if (cont.isActive) cont.resume(false)
    }
}
