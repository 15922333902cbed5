/*
 * Shows the premium subscription screen: it logs a launch event with the caller's "source" extra,
 * lists plans in a RecyclerView and sends purchase and subscription-check taps to the view model.
 * Two flows are collected only while the activity is at least STARTED, one feeding the plan list
 * and one driving the loading indicator and failure dialog. Two LiveData observers set the status
 * check icon and switch between the purchased and plan groups. At the end of onCreate,
 * subscriptionManager is given its first value from PremiumManager, which the icon observer then
 * shows.
 */
package ixvelio.app.remove.screen.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.premium.plan.PremiumAdapter
import app.premium.plan.PremiumPlanObserver
import app.popup.NavigationClickListener
import app.premium.plan.PremiumPlanViewModel
import app.premium.plan.PurchaseState
import app.remove.base.BaseActivity
import billing.PremiumManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import image.AppConfig
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.ActivityPremiumPurchaseBinding
import java.util.Locale

class PremiumPlanActivity : BaseActivity() {

    /**
     * Resolved through Koin and overrides the view model that BaseActivity declares, so the base
     * class works with this same instance.
     */
    override val viewModel: PremiumPlanViewModel by viewModel()
    private lateinit var binding: ActivityPremiumPurchaseBinding
    lateinit var adapter: PremiumAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // [Firebase] Log Launch Screen Event
        val source = intent.getStringExtra("source").orEmpty()
        val data = bundleOf("source" to source)
        Firebase.analytics.logEvent("PREMIUM_PLAN_LAUNCH", data)
        binding = ActivityPremiumPurchaseBinding.inflate(layoutInflater)
        binding.btnSubscribe.setOnClickListener {
            viewModel.makePurchase(this)
        }
        setContentView(binding.root)

        binding.ibClose.setOnClickListener { onBackPressed() }
        // The callback logs an event only for a real selection (isSelected true) but updates the
        // policy text either way. The trial time has its first character lowercased so it reads
        // inside the sentence: "Week" becomes "week", while "7 days" stays as it is.
        adapter = PremiumAdapter(AppConfig.premiumProducts) { product, isSelected ->
            if (isSelected) {
                // [Firebase] Log Premium Product Selected Event
                val data = bundleOf("product_id" to product.productId)
                Firebase.analytics.logEvent("PREMIUM_PLAN_SELECT_PRODUCT", data)
            }
            if (product.hasFreeTrial) {
                val productName = product.productName
                val productPrice = product.productPrice
                val productTrialTime = product.productTrialTime.replaceFirstChar {
                    it.lowercase(Locale.getDefault())
                }
                binding.tvTermAndPolicy.text = getString(
                    R.string.premium_plan_subscription_selected_trial_policy,
                    productName,
                    productPrice,
                    productTrialTime
                )
            } else {
                binding.tvTermAndPolicy.text = getString(R.string.premium_plan_prompt_cancel_anytime)
            }
        }
        binding.tvSubscriptionAction.setOnClickListener {
            viewModel.checkSubscription()
        }
        // Manage subscription opens the store's page stored with the subscription (SUBSCRIPTION_MANAGEMENT_URL).
        binding.tvManageSubscription.setOnClickListener(NavigationClickListener(this, 2))
        // A purchase that is acknowledged and found again shows the success dialog, which closes the screen.
        lifecycleScope.launch { PremiumPlanObserver(this@PremiumPlanActivity).observePurchases() }
        binding.rvSubscription.adapter = adapter
        binding.rvSubscription.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emission replaces the adapter's products and reloads the best-value ids
                    // from AppConfig. It then preselects the first emitted product whose id is
                    // among them. If none match, selectedPlan becomes null and the policy text is
                    // not updated.
                    viewModel.products.collect { products ->

                        val bestValue = AppConfig.premiumProducts?.filter { itm -> itm.isBest == true }
                            ?.map { its -> its.productId.orEmpty() }
                        adapter.bestProductIds = bestValue
                        adapter.products = products

                        // Preselect the first best-value plan
                        adapter.selectedPlan =
                            products.find { itm -> adapter.bestProductIds?.contains(itm.productId) ?: false }
                        adapter.notifyDataSetChanged()
                        // Passing false runs the selection callback without logging a select
                        // event, so the policy text matches the preselected plan.
                        adapter.selectedPlan?.let { adapter.onPlanSelected(it, false) }
                        adapter.notifyDataSetChanged()
                        // Scroll down the product list
                        binding.scrollView.postDelayed({
                            binding.scrollView.smoothScrollTo(0, binding.scrollView.bottom, 1000)
                        }, 200)

                    }
                }
                launch {
                    viewModel.purchaseState.collect {
                        // Only ACKNOWLEDGED calls hideLoading here. The FAILED and CANCELLED
                        // branches do not call it themselves.
                        when (it) {
                            PurchaseState.UNKNOWN -> showLoading("")
                            PurchaseState.ACKNOWLEDGED -> hideLoading()
                            PurchaseState.PENDING -> showLoading(getString(R.string.label_purchase_processing))
                            PurchaseState.FAILED -> {
                                // The failure is logged with the selected plan's id only when a
                                // plan is selected. The alert is shown in both cases, and its
                                // dismiss does nothing.
                                adapter.selectedPlan?.let {
                                    val data = bundleOf("product_id" to it.productId)
                                    Firebase.analytics.logEvent("POPUP_PURCHASED_FAILED", data)
                                }
                                showAlertDialog(
                                    getString(R.string.popup_purchase_failed_title),
                                    getString(R.string.popup_purchase_failed_body),
                                    onDismiss = {}
                                )
                            }
                            PurchaseState.CANCELLED -> onPurchaseCancelled()
                        }
                    }
                }
            }
        }

        viewModel.subscriptionManager.observe(this) { subscriptionManager ->
            // check subscriptionManager status
            when (subscriptionManager.subscriptionStatus) {

                0 -> binding.ivCheck1Icon.setImageResource(R.drawable.ic_purchase_check)
                1 -> binding.ivCheck1Icon.setImageResource(R.drawable.ic_purchase_check_1) // subscription is expired
                // has Subscription is active
                2 -> binding.ivCheck1Icon.setImageResource(R.drawable.ic_purchase_check_2)
                else -> binding.ivCheck1Icon.setImageResource(R.drawable.ic_purchase_check)
            }
        }

        viewModel.subscription.observe(this) { subscription ->

            binding.tvCurrentSubscription.text = subscription.description
            binding.tvNextBillingDate.text = subscription.nextBillingDate

            // Any value other than true shows the plan group and hides the purchased group, and no
            // result is set.
            when (subscription.active) {

                true -> {
                    // has Subscription - Status is ACTIVE
                    // A caller that opened the screen for a result (the enhance screen) learns the user is premium now.
                    setResult(RESULT_OK, Intent().putExtra("source", intent.getStringExtra("source")))
                    binding.groupPurchased.visibility = View.VISIBLE
                    binding.groupPlan.visibility = View.GONE
                }

                else -> {
                    // has no Subscription
                    binding.groupPurchased.visibility = View.GONE
                    binding.groupPlan.visibility = View.VISIBLE
                }

            }
        }

        // Seeds subscriptionManager with plan 2 when PremiumManager reports premium and plan 1
        // otherwise, each with the current product type. This triggers the icon observer
        // registered above.
        PremiumManager.also { repo ->
            viewModel.subscriptionManager.value = when {
                repo.isPremium() -> PremiumPlanViewModel.Subscription(plan = 2, type = repo.getProductType())
                else -> PremiumPlanViewModel.Subscription(plan = 1, type = repo.getProductType())
            }
        }
    }

    override fun onBackPressed() {
        // The back event is logged after the superclass handles back, so it is still sent while
        // the screen is closing.
        super.onBackPressed()
        val params = Bundle()
        Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_BACK", params)
    }

    companion object {
        const val NO_FLAGS = 0

        @JvmStatic
        fun newIntent(context: Context, source: String?): Intent {
            return Intent(context, PremiumPlanActivity::class.java).apply {
                putExtra("source", source)
            }
        }
    }
}
