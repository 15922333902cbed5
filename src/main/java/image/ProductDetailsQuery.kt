package image

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.suspendCancellableCoroutine
import billing.PremiumProduct
import kotlin.coroutines.resume

/** The answer to [queryProductDetails]: its billing result and the products found (null when none came back). */
class ProductDetailsQuery(val result: BillingResult, val products: List<PremiumProduct>?)

/**
 * Looks up the subscriptions [productIds]; uses ProductDetails where the Play Store supports them,
 * and the older SkuDetails otherwise.
 */
suspend fun BillingClient.queryProductDetails(productIds: List<String>) = suspendCancellableCoroutine<ProductDetailsQuery> { cont ->
    if (isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode == BillingClient.BillingResponseCode.OK) {
        // Every id is looked up as a subscription; one-time products are never asked for here.
        val products = productIds.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build() }
        // This callback's list is never null, so products is a list, possibly empty, on this path.
        // The isActive check keeps a late answer from resuming a cancelled coroutine.
        queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, details ->
            if (cont.isActive) cont.resume(ProductDetailsQuery(result, details.map { PremiumProduct(productDetails = it) }))
        }
    } else {
        // Here the list may be null, which leaves products null.
        querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(productIds).setType(BillingClient.SkuType.SUBS).build()) { result, details ->
            if (cont.isActive) cont.resume(ProductDetailsQuery(result, details?.map { PremiumProduct(skuDetails = it) }))
        }
    }
}
