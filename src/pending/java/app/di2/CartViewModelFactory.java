package app.di2;

import bg.Scope;
import yf.ParametersHolder;
import app.ads.ContextProvider;
import image.ImageStorage;
import image.SubscriptionRepository;
import app.network.ApiService;
import qg.BillingManager;
import app.premium.plan.PremiumPlanViewModel;
import sd.TwoArgAction;
import td.ReflectionHelper;
import td.ZoomInLambda;

/**
 * Builds a PremiumPlanViewModel; it is the only view model here that also needs a BillingManager
 * binding.
 */
public final class CartViewModelFactory extends ZoomInLambda implements TwoArgAction<Scope, ParametersHolder, PremiumPlanViewModel> {

    public static final CartViewModelFactory INSTANCE = new CartViewModelFactory();

    public CartViewModelFactory() {
        super(2);
    }

    @Override
    public PremiumPlanViewModel invoke(Scope viewModel, ParametersHolder it) {
        // It receives the Application, whereas most sibling factories pass a Context from
        // ContextProvider.getContext.
        return new PremiumPlanViewModel((ImageStorage) viewModel.get(ReflectionHelper.getKClass(ImageStorage.class), null, null), (SubscriptionRepository) viewModel.get(ReflectionHelper.getKClass(SubscriptionRepository.class), null, null), ContextProvider.getApplication(viewModel), (BillingManager) viewModel.get(ReflectionHelper.getKClass(BillingManager.class), null, null), (ApiService) viewModel.get(ReflectionHelper.getKClass(ApiService.class), null, null));
    }
}
