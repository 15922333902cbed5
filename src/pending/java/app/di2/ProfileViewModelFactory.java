package app.di2;

import app.home.HomeViewModel;
import bg.Scope;
import yf.ParametersHolder;
import app.ads.ContextProvider;
import image.ImageStorage;
import image.SubscriptionRepository;
import app.network.ApiService;
import sd.TwoArgAction;
import td.ReflectionHelper;
import td.ZoomInLambda;

/**
 * Builds a HomeViewModel from the scope's bindings plus the context.
 */
public final class ProfileViewModelFactory extends ZoomInLambda implements TwoArgAction<Scope, ParametersHolder, HomeViewModel> {

    public static final ProfileViewModelFactory INSTANCE = new ProfileViewModelFactory();

    public ProfileViewModelFactory() {
        super(2);
    }

    @Override
    public HomeViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Subscriptions come before storage here, unlike the other view-model factories; keep this
        // order if the constructor changes.
        return new HomeViewModel((SubscriptionRepository) viewModel.get(ReflectionHelper.getKClass(SubscriptionRepository.class), null, null), (ImageStorage) viewModel.get(ReflectionHelper.getKClass(ImageStorage.class), null, null), ContextProvider.getContext(viewModel), (ApiService) viewModel.get(ReflectionHelper.getKClass(ApiService.class), null, null));
    }

}
