package app.premium.plan

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.data.PremiumPlan
import billing.PremiumProduct
import ixvelio.app.remove.screen.premium.productName
import ixvelio.app.remove.screen.premium.productPrice

/**
 * The plan list of the premium screen: one row per product the store knows (products), the remote-config plans
 * (plans) giving each its discount label and bestProductIds its "best" badge. A tap selects the row and calls
 * onPlanSelected(product, true).
 */
class PremiumAdapter(
    private val plans: List<PremiumPlan>?,
    val onPlanSelected: (PremiumProduct, Boolean) -> Unit,
) : RecyclerView.Adapter<PremiumAdapter.PlanHolder>() {

    /**
     * Assigning a new list does not redraw the rows. The caller has to notify the adapter.
     */
    var products: List<PremiumProduct> = emptyList()
    var bestProductIds: List<String>? = null
    var selectedPlan: PremiumProduct? = null
        set(value) {
            // Keeps product equal to selectedPlan. Writing product alone would leave the two
            // apart.
            field = value
            product = value
        }

    /** The selected plan, under the names the purchase observer and the subscribe click read. */
    val selectedProduct: PremiumProduct? get() = selectedPlan
    /** The selected plan as a field, for the Java subscribe click; set together with selectedPlan. */
    @JvmField
    var product: PremiumProduct? = null

    class PlanHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.tvPlanName)!!
        val price: TextView = view.findViewById<TextView>(R.id.tvPlanPrice)!!
        val discount: TextView = view.findViewById<TextView>(R.id.tvPlanDiscount)!!
        val best: TextView = view.findViewById<TextView>(R.id.tvPlanBest)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlanHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_premium_plan, parent, false))

    override fun getItemCount() = products.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: PlanHolder, position: Int) {
        val item = products[position]
        holder.name.text = item.productName
        holder.price.text = item.productPrice
        // The first plan with a matching productId wins. A null plan list or no match leaves no
        // discount.
        val discount = plans?.firstOrNull { it.productId == item.productId }?.discount
        holder.discount.text = discount.orEmpty()
        // Both a null and an empty discount hide the label.
        holder.discount.visibility = if (discount.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.best.visibility = if (bestProductIds?.contains(item.productId) == true) View.VISIBLE else View.GONE
        // Data-class equality: rows match when productDetails and skuDetails are equal.
        holder.itemView.isSelected = item == selectedPlan
        holder.itemView.setBackgroundResource(if (item == selectedPlan) R.drawable.bg_premium_plan_selected else R.drawable.bg_premium_plan)
        holder.itemView.setOnClickListener {
            selectedPlan = item
            // The whole list is redrawn so the row that was selected before loses its highlight.
            notifyDataSetChanged()
            // A tap always passes true as the second argument.
            onPlanSelected(item, true)
        }
    }
}
