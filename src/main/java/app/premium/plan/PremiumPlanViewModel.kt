package app.premium.plan

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.ApiService
import app.network.safeApiCall
import app.remove.base.BaseViewModel
import billing.BillingManager
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import image.ApiResult
import image.AppConfig
import image.ImageStorage
import image.SubscriptionRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import billing.PremiumProduct
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.IpInfoModel
import java.util.Calendar
import java.util.Date

class PremiumPlanViewModel constructor(
    bitmapHandler: ImageStorage,
    subscriptionRepository: SubscriptionRepository,
    application: Application,
    billingUpdateListener: BillingManager,
    call: ApiService
) : BaseViewModel(bitmapHandler, subscriptionRepository, application, call) {

    val premiumProducts = MutableStateFlow<List<PremiumProduct>>(emptyList())
    val purchases = billingUpdateListener.purchases
    val subscriptionState = MutableLiveData<Subscription>()
    /**
     * Unbuffered Channel, so each send suspends until the observer collects it.
     */
    val purchasesFlow = Channel<List<Purchase>>()
    val premiumUiState = MutableStateFlow(PremiumUiState.HideLoading)

    val billingListener = billingUpdateListener
    val subscriptionRepo = subscriptionRepository
    /** The billing side the subscribe click launches the purchase flow on (its billingClient). */
    @JvmField
    val billingManager: SubscriptionRepository = subscriptionRepository
    private val apiService = call
    private val imageStorage = bitmapHandler

    override val bitmapHandler: ImageStorage get() = imageStorage
    override val subscriptionRepository: SubscriptionRepository get() = subscriptionRepo
    override val call: ApiService get() = apiService

    init {
        // Fetch the country only when none is stored yet
        viewModelScope.launch(Dispatchers.IO) {
            val country = IxveLioApplication.instance.getSharedPreferences("snap_edit", 0)
                .getString("COUNTRY_CODE", null)
            if (!country.isNullOrEmpty()) {
                return@launch
            }
            val result = safeApiCall { apiService.getIpInfo() }
            if (result is CustomResult.Success) {
                (result.data as? IpInfoModel)?.country?.takeIf { it.isNotEmpty() }?.let {
                    IxveLioApplication.instance.getSharedPreferences("snap_edit", 0).edit()
                        .putString("COUNTRY_CODE", it).apply()
                }
            }
        }
    }

    /** The plans the premium screen lists. */
    val products = premiumProducts.asStateFlow()

    /** premiumUiState as the premium screen reads it. */
    val purchaseState = premiumUiState.map {
        when (it) {
            PremiumUiState.ShowLoading -> PurchaseState.UNKNOWN
            PremiumUiState.HideLoading -> PurchaseState.ACKNOWLEDGED
            PremiumUiState.Purchasing -> PurchaseState.PENDING
            PremiumUiState.PurchaseFailed -> PurchaseState.FAILED
        }
    }

    init {
        loadProducts()
        // Each purchase the billing flow reports is acknowledged once it is paid; a pending one waits for its next update.
        viewModelScope.launch {
            purchases.collect { list ->
                list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
                    .forEach { PurchaseAcknowledger(this@PremiumPlanViewModel, it).acknowledge() }
            }
        }
    }

    /**
     * Looks the remote-config plans (PREMIUM_PLANS) up in Play Billing and lists those the store
     * knows, in the config's order; nothing is listed when the store can't be reached.
     */
    fun loadProducts() {
        viewModelScope.launch {
            val ids = AppConfig.premiumPlans.orEmpty().mapNotNull { it.productId }
            if (ids.isEmpty()) return@launch
            val result = subscriptionRepo.getSubscriptions(ids)
            if (result is ApiResult.Success) premiumProducts.value = ids.mapNotNull { id -> result.data.firstOrNull { it.id == id } }
        }
    }

    /** Restore: looks the user's subscriptions up again and saves what is found. */
    fun checkSubscription() {
        viewModelScope.launch { PurchasedQueryLoader(this@PremiumPlanViewModel).load() }
    }

    /**
     * nextBillingDate defaults to the time the instance is created.
     */
    data class Subscription(
        val plan: Int,
        val type: String = "",
        val nextBillingDate: Date = Calendar.getInstance().time
    )
}
