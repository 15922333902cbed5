package app.premium.plan

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.ApiService
import app.network.safeApiCall
import app.remove.base.BaseViewModel
import billing.BillingUpdateListener
import com.android.billingclient.api.Purchase
import de.p0_2
import image.ImageStorage
import image.SubscriptionRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import product.PremiumProduct
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.IpInfoModel
import java.util.Calendar
import java.util.Date

class PremiumPlanViewModel constructor(
    bitmapHandler: ImageStorage,
    subscriptionRepository: SubscriptionRepository,
    application: Application,
    billingUpdateListener: BillingUpdateListener,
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
    private val apiService = call
    private val imageStorage = bitmapHandler

    override fun getBitmapHandler(): ImageStorage = imageStorage
    override fun getSubscriptionRepository(): SubscriptionRepository = subscriptionRepo
    override fun getCall(): ApiService = apiService

    init {
        // Fetch the country only when none is stored yet
        viewModelScope.launch(p0_2.c) {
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

    /**
     * nextBillingDate defaults to the time the instance is created.
     */
    data class Subscription(
        val plan: Int,
        val type: String = "",
        val nextBillingDate: Date = Calendar.getInstance().time
    )
}
