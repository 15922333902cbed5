/*
 * Routes a click by actionId. Id 0 runs the EditToolsView onActionClicked callback. Id 1 turns a
 * tap on the select-model tutorial into a click on the select-model button of
 * EnhanceImageActivity. Any other id starts a Play Billing purchase for the product selected in
 * the PremiumPlanActivity adapter. That path logs a subscribe click and builds BillingFlowParams
 * from ProductDetails, or from SkuDetails when no ProductDetails is present. It then logs the
 * purchase start and launches the flow through the view model's billing client. If the launch
 * fails, it records the error with Timber and a failure event.
 */
package app.remove.slider;

import com.google.firebase.FirebaseApp;
import analytics.AnalyticsHolder;
import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.os.BundleKt;
import timber.log.Timber;

import billing.PremiumProduct;
import databinding.ActivityEnhanceImageBinding;
import app.premium.plan.PremiumAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.error.LegacyPurchaseFailedException;
import ixvelio.app.remove.error.PurchaseFailedException;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and so the type target is cast to; a mismatched pair fails
     * with ClassCastException.
     */
    public final int actionId;
    public final Object target;

    public ScreenClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                EditToolsView editToolsView = (EditToolsView) this.target;
                Intrinsics.checkNotNullParameter(editToolsView, "this$0");
                Function0<Unit> onActionClicked = editToolsView.onActionClicked;
                if (onActionClicked != null) {
                    // With no callback set, the click is ignored.
                    onActionClicked.invoke();
                    return;
                }
                return;
            }
            case 1: {
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                ActivityEnhanceImageBinding enhanceBinding = enhanceImageActivity.binding;
                // The activity binding must already exist; checkNotNull throws
                // NullPointerException otherwise.
                Intrinsics.checkNotNull(enhanceBinding);
                // performClick runs whatever listener the select-model button has, so tapping the
                // spotlight acts like tapping the button itself.
                enhanceBinding.selectModelButton.performClick();
                Bundle bundle = new Bundle();
                // Lazily creates the shared analytics instance.
                if (AnalyticsHolder.instance == null) {
                    // Only the first caller creates the shared instance; the repeat null test
                    // inside the lock stops a second creation by a thread that passed the outer
                    // test.
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle);
                // The tutorial is hidden only after the button click and the event log.
                enhanceImageActivity.hideSelectModelTutorial();
                return;
            }
            default: {
                PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) this.target;
                Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
                PremiumAdapter premiumAdapter = premiumPlanActivity.adapter;
                // A click while adapter is still null throws UninitializedPropertyAccessException.
                if (premiumAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                PremiumProduct product = premiumAdapter.product;
                // With no selected product, nothing is logged or launched.
                if (product == null) {
                    return;
                }
                String productId = product.getProductId();
                Bundle clickBundle = new Bundle();
                // bundleOf builds a one-entry bundle that is copied in, mapping product_id to the
                // selected product's id.
                clickBundle.putAll(BundleKt.bundleOf(new Pair<>("product_id", productId)));
                // The subscribe and purchasing events use this instance fetched for the activity;
                // the failure events below use the shared AnalyticsHolder instance.
                FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(premiumPlanActivity);
                firebase.logEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE", clickBundle);
                ProductDetails productDetails = product.productDetails;
                // ProductDetails takes priority; the SkuDetails branch runs only when it is null.
                if (productDetails != null) {
                    BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                    BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    paramsBuilder.setProductDetails(productDetails);
                    // The offer token of the first plan offer replaces any one-time offer token.
                    List planOffers = productDetails.getSubscriptionOfferDetails();
                    // If the offer list is null or empty, first() throws NoSuchElementException.
                    String offerToken = ((ProductDetails.SubscriptionOfferDetails) CollectionsKt.first(planOffers == null ? EmptyList.INSTANCE : planOffers)).getOfferToken();
                    // productDetails is already non-null from the check above; a null offer token
                    // throws NullPointerException with the message below.
                    Objects.requireNonNull(productDetails,
                            "ProductDetails is required for constructing ProductDetailsParams.");
                    Objects.requireNonNull(offerToken,
                            "offerToken is required for constructing ProductDetailsParams.");
                    paramsBuilder.setOfferToken(offerToken);
                    // The flow is built for exactly one product, copied into a mutable ArrayList.
                    List paramsList = CollectionsKt.listOf(paramsBuilder.build());
                    flowBuilder.setProductDetailsParamsList(new ArrayList<>(paramsList));
                    BillingFlowParams flowParams = flowBuilder.build();
                    String purchasingId = productDetails.getProductId();
                    Intrinsics.checkNotNullExpressionValue(purchasingId, "product.productId");
                    Bundle purchasingBundle = new Bundle();
                    purchasingBundle.putAll(BundleKt.bundleOf(new Pair<>("product_id", purchasingId)));
                    firebase.logEvent("PREMIUM_PLAN_PURCHASING", purchasingBundle);
                    // launchBillingFlow only reports whether the purchase screen could be shown;
                    // the purchase result itself is delivered to the billing client's
                    // purchases-updated listener, not here.
                    BillingResult billingResult = premiumPlanActivity.getViewModel().billingManager.billingClient.launchBillingFlow(premiumPlanActivity, flowParams);
                    int responseCode = billingResult.getResponseCode();
                    // Zero is the Play Billing OK code; any other code counts as a failed launch,
                    // e.g. code 7 gives a failure event with response_code "7".
                    if (responseCode != 0) {
                        String message = "Unable to purchase product " + productDetails.getProductId() + ", error: " + billingResult.getDebugMessage();
                        PurchaseFailedException purchaseFailedException = new PurchaseFailedException(message);
                        // The exception is created only to carry the message to Timber; it is
                        // logged, not thrown.
                        Timber.e(purchaseFailedException);
                        String failedId = productDetails.getProductId();
                        Intrinsics.checkNotNullExpressionValue(failedId, "product.productId");
                        int failedCode = billingResult.getResponseCode();
                        Bundle failedBundle = new Bundle();
                        // Two entries: the product id and the response code as text.
                        Pair[] pairs = new Pair[2];
                        pairs[0] = new Pair<>("product_id", failedId);
                        String failedCodeText = String.valueOf(failedCode);
                        pairs[1] = new Pair<>("response_code", failedCodeText);
                        failedBundle.putAll(BundleKt.bundleOf(pairs));
                        if (AnalyticsHolder.instance == null) {
                            synchronized (AnalyticsHolder.lock) {
                                if (AnalyticsHolder.instance == null) {
                                    FirebaseApp app = FirebaseApp.getInstance();
                                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                                }
                            }
                        }
                        FirebaseAnalytics analytics = AnalyticsHolder.instance;
                        Intrinsics.checkNotNull(analytics);
                        analytics.logEvent("PREMIUM_PLAN_PURCHASED_FAILED", failedBundle);
                    }
                } else {
                    SkuDetails skuDetails = product.skuDetails;
                    // With neither ProductDetails nor SkuDetails set, only the subscribe click has
                    // been logged and no flow starts.
                    if (skuDetails != null) {
                        String sku = skuDetails.getSku();
                        Intrinsics.checkNotNullExpressionValue(sku, "sku.sku");
                        Bundle purchasingBundle = new Bundle();
                        purchasingBundle.putAll(BundleKt.bundleOf(new Pair<>("product_id", sku)));
                        firebase.logEvent("PREMIUM_PLAN_PURCHASING", purchasingBundle);
                        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                        ArrayList skuList = new ArrayList<>();
                        skuList.add(skuDetails);
                        // The legacy flow takes the SkuDetails directly, with no offer token.
                        flowBuilder.setSkuDetails(skuDetails);
                        BillingFlowParams flowParams = flowBuilder.build();
                        BillingResult billingResult = premiumPlanActivity.getViewModel().billingManager.billingClient.launchBillingFlow(premiumPlanActivity, flowParams);
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode != 0) {
                            String message = "Unable to purchase product " + skuDetails.getSku() + ", error: " + billingResult.getDebugMessage();
                            // Same failure handling as the ProductDetails branch, but with the
                            // legacy exception type, which keeps the two billing paths apart in
                            // logs.
                            LegacyPurchaseFailedException legacyPurchaseFailedException = new LegacyPurchaseFailedException(message);
                            Timber.e(legacyPurchaseFailedException);
                            String failedSku = skuDetails.getSku();
                            Intrinsics.checkNotNullExpressionValue(failedSku, "sku.sku");
                            int failedCode = billingResult.getResponseCode();
                            Bundle failedBundle = new Bundle();
                            Pair[] pairs = new Pair[2];
                            pairs[0] = new Pair<>("product_id", failedSku);
                            String failedCodeText = String.valueOf(failedCode);
                            pairs[1] = new Pair<>("response_code", failedCodeText);
                            failedBundle.putAll(BundleKt.bundleOf(pairs));
                            if (AnalyticsHolder.instance == null) {
                                synchronized (AnalyticsHolder.lock) {
                                    if (AnalyticsHolder.instance == null) {
                                        FirebaseApp app = FirebaseApp.getInstance();
                                        AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                                    }
                                }
                            }
                            FirebaseAnalytics analytics = AnalyticsHolder.instance;
                            Intrinsics.checkNotNull(analytics);
                            analytics.logEvent("PREMIUM_PLAN_PURCHASED_FAILED", failedBundle);
                        }
                    }
                }
                return;
            }
        }
    }
}
