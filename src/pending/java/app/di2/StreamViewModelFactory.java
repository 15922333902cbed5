package app.di2;

import android.content.Context;

import bg.Scope;
import yf.ParametersHolder;
import image.ImageStorage;
import image.SubscriptionRepository;
import app.network.ApiService;
import h2.ConfigRepository;
import enhance.viewmodel.EnhanceImageViewModel;
import sd.TwoArgAction;
import td.ReflectionHelper;
import td.ZoomInLambda;

/**
 * Builds an EnhanceImageViewModel; it alone among the view models also needs ConfigRepository.
 */
public final class StreamViewModelFactory extends ZoomInLambda implements TwoArgAction<Scope, ParametersHolder, EnhanceImageViewModel> {

    public static final StreamViewModelFactory INSTANCE = new StreamViewModelFactory();

    public StreamViewModelFactory() {
        super(2);
    }

    @Override
    public EnhanceImageViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Context is resolved from the scope, so a Context binding must exist.
        return new EnhanceImageViewModel((ImageStorage) viewModel.get(ReflectionHelper.getKClass(ImageStorage.class), null, null), (SubscriptionRepository) viewModel.get(ReflectionHelper.getKClass(SubscriptionRepository.class), null, null), (Context) viewModel.get(ReflectionHelper.getKClass(Context.class), null, null), (ApiService) viewModel.get(ReflectionHelper.getKClass(ApiService.class), null, null), (ConfigRepository) viewModel.get(ReflectionHelper.getKClass(ConfigRepository.class), null, null));
    }

}
