/*
 * Handles the work shared by the app's screens: it scales a picked image into temp files for
 * enhancement or object removal, and it keeps the premium subscription state in step with the
 * billing library. Results leave through channels exposed as one-shot flows for pick progress,
 * purchase errors and UI events, and through a dialog StateFlow. checkSubscriptionStatus queries
 * subscriptions, acknowledges new ones and reports each acknowledged one through
 * sendTransactionRecord, then passes the whole list to saveSubscriptionDetail. That method stores
 * the premium flag, plan id, management link and expiry, and schedules checkSubscriptionStatus
 * again at the expiry time, so the check repeats while the view model scope lives.
 */
package app.remove.base

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.TransactionPayload
import app.lifecycle.DataStoreHolder
import app.network.ApiService
import app.network.safeApiCall
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.events.PickResult as ProcessEvent
import image.AppConfig
import image.ImageStorage
import image.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber
import org.joda.time.Period
import premium.PremiumChecker
import premium.PremiumStatusUpdate
import billing.PremiumProduct
import ixvelio.app.remove.IxveLioApplication
import subscription.PremiumStatus
import ui.DialogState
import ui.ErrorType
import ui.UiEvent
import ui.PurchaseEvent

/**
 * The properties are open so a subclass can supply its own; context is used only to read the
 * device ID for transaction records.
 */
open class BaseViewModel(
    open val bitmapHandler: ImageStorage,
    open val subscriptionRepository: SubscriptionRepository,
    open val context: Context,
    open val call: ApiService
) : ViewModel() {
    /**
     * Each channel hands every event to a single collector once, and with no collector send
     * suspends until one arrives, so events wait while a screen is away.
     */
    private val processEvents = Channel<ProcessEvent>()
    val processEventFlow: Flow<ProcessEvent> = processEvents.receiveAsFlow()
    /**
     * Unlike the channels, the StateFlow keeps the latest dialog state, starting at Idle, and
     * replays it to each new collector.
     */
    private val uiState = MutableStateFlow<DialogState>(DialogState.Idle)
    val uiStateFlow: StateFlow<DialogState> = uiState.asStateFlow()
    private val purchaseEvents = Channel<PurchaseEvent>()
    val purchaseEventFlow = purchaseEvents.receiveAsFlow()

    private val errorEvents = Channel<UiEvent>()
    val errorEventFlow = errorEvents.receiveAsFlow()

    /** The screen's state as BaseActivity shows it; a view model with a state of its own overrides it. */
    open val state: StateFlow<ui.UiState> = MutableStateFlow<ui.UiState>(ui.UiState.Ready)
    /** The events BaseActivity hands to its screen. */
    val events: Flow<UiEvent> get() = errorEventFlow

    /**
     * A null result from queryPurchases counts as no purchases, so saveSubscriptionDetail then
     * marks premium inactive and stores an empty plan id.
     */
    fun checkSubscriptionStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            val purchases = subscriptionRepository.queryPurchases(BillingClient.SkuType.SUBS) ?: emptyList()
            val unacknowledgedPurchases = purchases
                .map { (purchase, _) -> purchase }
                .filterNot { it.isAcknowledged }

            // process new subscriptions
            unacknowledgedPurchases.forEach {
                // acknowledge purchase
                val acknowledgeRequest = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(it.purchaseToken)
                    .build()
                // Only an OK response leads to a transaction record; any other code leaves the
                // purchase unacknowledged, so it comes up again on the next check.
                val response = subscriptionRepository.acknowledgePurchase(acknowledgeRequest)
                if (response.responseCode == BillingClient.BillingResponseCode.OK) {
                    val sku = it.skus.first() ?: ""
                    sendTransactionRecord(sku)
                }
            }

            // save subscription detail
            saveSubscriptionDetail(purchases)
        }
    }

    /**
     * Code 1500 gives SERVER_OUTAGE, 1600 gives NETWORK and any other value gives API; the retry
     * event travels with the error so the screen can offer it again.
     */
    suspend fun emitError(errorInt: Int, onRetryAction: UiEvent) {
        val errorType = when {
            errorInt == 1500 -> ErrorType.SERVER_OUTAGE
            errorInt == 1600 -> ErrorType.NETWORK
            else -> ErrorType.API
        }
        purchaseEvents.send(PurchaseEvent.Error(errorType, null, onRetryAction))
    }

    fun handleImageForEnhance(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            processEvents.send(ProcessEvent.ProcessingPickImage)
            try {
                // Each cap is taken from the premium or the standard config, falling back to 1200
                // and 3000 when the config value is null.
                val maxNormalResolution = (if (runBlocking { PremiumChecker.check() }) AppConfig.enhanceImageConfig.premiumUploadImageSize else AppConfig.enhanceImageConfig.standardUploadImageSize) ?: 1200
                val maxEnhancedResolution = (if (runBlocking { PremiumChecker.check() }) AppConfig.enhanceImageConfig.premiumMaxSupportedImageSize else AppConfig.enhanceImageConfig.standardMaxSupportedImageSize) ?: 3000

                // When the size can't be read, the coroutine ends after the processing event, with
                // neither a done nor a failed event.
                val dimension = bitmapHandler.getImageSizeFromUri(uri) ?: return@launch
                val maxDimension = max(dimension.first, dimension.second)
                // A long side at or below the enhanced cap is clamped to the normal cap; above it,
                // the enhanced cap is used. With 1200 and 3000, a 4000px side gives 3000, 2500px
                // gives 1200 and 800px stays 800.
                val maxDimensionAfterSmallerDimension = if (maxDimension <= maxEnhancedResolution) min(
                    maxDimension, maxNormalResolution) else maxEnhancedResolution
                bitmapHandler.saveUriAsScaledJpeg(uri, maxDimensionAfterSmallerDimension, bitmapHandler.tempImageFile)
                processEvents.send(ProcessEvent.ProcessPickEnhanceDone)
            } catch (e: Exception) {
                Timber.tag("LogService").e(e, "Unable to pick photo")
                processEvents.send(ProcessEvent.ProcessPickFailed)
            }
        }
    }

    fun handleImageForRemoveObject(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            processEvents.send(ProcessEvent.ProcessingPickImage)
            try {
                Timber.tag("LogService").d("Processing gallery bitmap with presets ${AppConfig.removeObjectConfig} started")
                // With local saving on, the large copy keeps its full resolution; otherwise it is
                // capped at proDimension, or 3000 when that is null.
                val maxDimension = if (AppConfig.removeObjectConfig.saveImageLocalEnable) Integer.MAX_VALUE else AppConfig.removeObjectConfig.proDimension ?: 3000
                bitmapHandler.saveUriAsScaledJpeg(uri, maxDimension, File(bitmapHandler.largeTempImagePath))
                // Two copies are written, a large one and a standard one; the done event comes
                // only after both, and an exception from either gives the failed event.
                bitmapHandler.saveUriAsScaledJpeg(uri, AppConfig.standardDimension, bitmapHandler.tempImageFile)
                processEvents.send(ProcessEvent.ProcessPickObjectRemovalDone)
            } catch (e: Exception) {
                processEvents.send(ProcessEvent.ProcessPickFailed)
            }
        }
    }

    fun handlePickImageCancelled() {
        viewModelScope.launch(Dispatchers.IO) {
            processEvents.send(ProcessEvent.ProcessPickCancelled)
        }
    }

    /**
     * DataStore and analytics run in a launched coroutine, while the preference writes below run
     * at once on the caller's thread, so their order isn't fixed. Only the first pair in the list
     * supplies the plan id, link and expiry.
     */
    fun saveSubscriptionDetail(purchased: List<Pair<Purchase, PremiumProduct?>>) {
        // update DataStore
        viewModelScope.launch {
            DataStoreHolder.get(IxveLioApplication.instance)
                .updateData { PremiumStatusUpdate(premiumActive = purchased.isNotEmpty()) }

            Firebase.analytics
                .setUserProperty("is_premium", PremiumStatus.isPremium().toString())

            Timber.tag("LogService").d("Premium Plan status activated? :${purchased.isNotEmpty()}")
        }

        // save subscription type to preference
        val currentSubscription = purchased.firstOrNull()?.second
        // An empty id is stored when there is no purchase or product, which clears the previous
        // plan.
        val currentSubscriptionId = currentSubscription?.productId() ?: ""
        IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("SUBSCRIPTION_TYPE", currentSubscriptionId).apply()

        val purchase = purchased.firstOrNull()?.first
        val packageName = (purchase?.packageName ?: "")
        val sku = (purchase?.skus?.firstOrNull() ?: "")
        // With no purchase, the sku and package are empty strings in the stored link.
        val subscriptionUrl = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s".format(sku, packageName)
        IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("SUBSCRIPTION_MANAGEMENT_URL", subscriptionUrl).apply()

        // parse purchase time and duration
        val purchaseTime = purchase?.purchaseTime
        // duration is null only when there is no product; a product with neither billing period
        // gives an empty string, which Period.parse rejects, so the fallback below applies.
        val duration = if (currentSubscription == null) null else {
            currentSubscription.productDetails?.subscriptionOfferDetails
                ?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.billingPeriod
                ?: currentSubscription.skuDetails?.subscriptionPeriod ?: ""
        }
        // Without a purchase time or a product, no expiry is stored and no recheck is scheduled.
        if (purchaseTime == null || duration == null) return

        // save exp timestamp to preference
        val purchaseDate = Date(purchaseTime)
        val period = try {
            // The period is an ISO-8601 string, for example "P1M" for one month or "P1Y" for one
            // year.
            Period.parse(duration)
        } catch (e: Exception) {
            Timber.tag("LogService").e(e, "Unable to parse duration $duration")
            Period.days(7)
        }
        val calendar = Calendar.getInstance()
        calendar.time = purchaseDate
        // Years, months, days, hours and minutes are added one after another; a purchase on
        // January 31 plus one month lands on the last day of February, since Calendar clamps the
        // day.
        calendar.add(Calendar.YEAR, period.years)
        calendar.add(Calendar.MONTH, period.months)
        calendar.add(Calendar.DAY_OF_MONTH, period.days)
        calendar.add(Calendar.HOUR, period.hours)
        calendar.add(Calendar.MINUTE, period.minutes)
        val subscriptionDate = calendar.timeInMillis
        IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putLong("SUBSCRIPTION_EXPIRED_AT", subscriptionDate).apply()

        val timeDiffInMillis = calendar.timeInMillis - System.currentTimeMillis()

        // Only a future expiry schedules a recheck, and the delay is cancelled with the view model
        // scope, so the recheck runs only while this view model lives.
        if (timeDiffInMillis > 0) {
            viewModelScope.launch {
                launch {
                    delay(timeDiffInMillis)
                    checkSubscriptionStatus()
                }
            }
        }
    }

    /**
     * The device ID below comes from ANDROID_ID, which this annotation allows.
     */
    @SuppressLint("HardwareIds")
    fun sendTransactionRecord(sku: String) {
        // records are only sent from the production environment
        if ("PROD" != "PROD") return

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

                // prefer the saved country code, else the system locale
                val country = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .getString("COUNTRY_CODE", null)
                    ?: Locale.getDefault().country

                // The timestamp is in seconds, not milliseconds.
                val timestamp = System.currentTimeMillis() / 1000
                val phoneName = Build.MODEL
                val osVersion = Build.VERSION.RELEASE
                val appVersion = "2.2.0"

                // The checksum is the MD5 of the fields joined with "|" in the order
                // TransactionPayload returns them; the same values, plus a 0, are sent alongside
                // it.
                val checksum = TransactionPayload
                    .build(
                        deviceId,
                        "android",
                        sku,
                        country,
                        timestamp,
                        phoneName,
                        osVersion,
                        appVersion
                    ).joinToString("|")
                    .md5Hex()

                safeApiCall {
                    call.sendTransaction(
                        deviceId,
                        "android",
                        sku,
                        country,
                        timestamp,
                        phoneName,
                        osVersion,
                        appVersion,
                        0,
                        checksum
                    )
                }

            } catch (e: Exception) {
                // Any exception reaching here is logged and the record is not retried.
                Timber.tag("LogService").e(e, "Unable to submit acknowledgePurchase")
            }
        }
    }

    // hex MD5 digest, left-padded to 32 characters
    private fun String.md5Hex(): String {
        val md = MessageDigest.getInstance("MD5")
        // Signum 1 keeps the digest positive; toString(16) drops leading zeros, so padStart
        // restores them, as a digest starting with byte 0x0a first gives 31 characters and then
        // "0a…".
        return BigInteger(1, md.digest(toByteArray())).toString(16).padStart(32, '0')
    }
}
