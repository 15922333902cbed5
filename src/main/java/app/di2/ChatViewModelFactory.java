package app.di2;

import app.remove.base.BaseViewModel;
import bg.Scope;
import yf.ParametersHolder;
import app.ads.ContextProvider;
import image.ImageStorage;
import image.SubscriptionRepository;
import app.network.ApiService;
import td.ReflectionHelper;
import td.ZoomInLambda;
import sd.TwoArgAction;

/**
 * Builds a BaseViewModel; every dependency except the context is resolved from the scope, so each
 * must be bound.
 */
public final class ChatViewModelFactory extends ZoomInLambda implements TwoArgAction<Scope, ParametersHolder, BaseViewModel> {

    public static final ChatViewModelFactory INSTANCE = new ChatViewModelFactory();

    public ChatViewModelFactory() {
        super(2);
    }

    @Override
    public BaseViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Argument order here is storage, subscriptions, context, service; the profile factory
        // passes the first two the other way round.
        return new BaseViewModel((ImageStorage) viewModel.get(ReflectionHelper.getKClass(ImageStorage.class), null, null), (SubscriptionRepository) viewModel.get(ReflectionHelper.getKClass(SubscriptionRepository.class), null, null), ContextProvider.getContext(viewModel), (ApiService) viewModel.get(ReflectionHelper.getKClass(ApiService.class), null, null));
    }
}
