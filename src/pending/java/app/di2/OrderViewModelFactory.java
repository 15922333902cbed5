package app.di2;

import bg.Scope;
import yf.ParametersHolder;
import app.ads.ContextProvider;
import image.ImageStorage;
import image.SubscriptionRepository;
import app.network.ApiService;
import editor.EditPhotoViewModel;
import sd.TwoArgAction;
import td.ReflectionHelper;
import td.ZoomInLambda;

/**
 * Builds an EditPhotoViewModel; resolution fails unless ImageStorage, SubscriptionRepository and
 * ApiService are all bound.
 */
public final class OrderViewModelFactory extends ZoomInLambda implements TwoArgAction<Scope, ParametersHolder, EditPhotoViewModel> {

    public static final OrderViewModelFactory INSTANCE = new OrderViewModelFactory();

    public OrderViewModelFactory() {
        super(2);
    }

    @Override
    public EditPhotoViewModel invoke(Scope scope,
                                                      ParametersHolder parametersHolder) {
        // The alias only renames the scope; both names refer to the same object.
        Scope viewModel = scope;
        return new EditPhotoViewModel((ImageStorage) viewModel.get(ReflectionHelper.getKClass(ImageStorage.class), null, null), (SubscriptionRepository) viewModel.get(ReflectionHelper.getKClass(SubscriptionRepository.class), null, null), ContextProvider.getContext(viewModel), (ApiService) viewModel.get(ReflectionHelper.getKClass(ApiService.class), null, null));
    }

}
