package billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

/** A subscription product from Play Billing: its ProductDetails, or the older SkuDetails where only those exist. */
data class PremiumProduct(
    @JvmField val productDetails: ProductDetails? = null,
    @JvmField val skuDetails: SkuDetails? = null
) {
    /**
     * productDetails wins over skuDetails. With neither present the id is "".
     */
    val id: String get() = productDetails?.productId ?: skuDetails?.sku.orEmpty()
    val productId: String get() = id

    fun productId(): String = id
}
