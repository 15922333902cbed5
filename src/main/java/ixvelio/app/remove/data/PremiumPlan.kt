/*
 * Describes one purchasable plan as parsed by Gson; any field absent from the JSON stays null.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PremiumPlan(
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("discount")
    val discount: String?,
    @SerializedName("is_best")
    val isBest: Boolean?,
)
