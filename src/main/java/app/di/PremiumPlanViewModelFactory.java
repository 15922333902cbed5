/*
 * Builds a PremiumPlanViewModel when Koin invokes it with the resolving Scope and the definition's
 * parameters. Storage, subscriptions, billing and the API are looked up from that scope by type
 * with no qualifier, and the Application comes from the scope's Android extension, so each must be
 * registered before the view model is requested.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.android.ext.koin.ModuleExtKt;
import image.ImageStorage;
import image.SubscriptionRepository;
import app.network.ApiService;
import billing.BillingManager;
import app.premium.plan.PremiumPlanViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class PremiumPlanViewModelFactory extends Lambda<PremiumPlanViewModel> implements Function2<Scope, ParametersHolder, PremiumPlanViewModel> {

    public static final PremiumPlanViewModelFactory INSTANCE = new PremiumPlanViewModelFactory();

    public PremiumPlanViewModelFactory() {
        // Arity 2 matches the Function2 that Koin calls.
        super(2);
    }

    /**
     * The ParametersHolder is never read; the argument order must match the constructor: storage,
     * subscriptions, application, billing, API.
     */
    @Override
    public PremiumPlanViewModel invoke(Scope viewModel, ParametersHolder it) {
        // It receives the Application, whereas most sibling factories pass a Context from
        // ModuleExtKt.androidContext.
        return new PremiumPlanViewModel((ImageStorage) viewModel.get(Reflection.getOrCreateKotlinClass(ImageStorage.class), null, null), (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), ModuleExtKt.androidApplication(viewModel), (BillingManager) viewModel.get(Reflection.getOrCreateKotlinClass(BillingManager.class), null, null), (ApiService) viewModel.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
