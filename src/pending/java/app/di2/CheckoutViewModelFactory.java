package app.di2;

import android.content.Context;

import bg.Scope;
import yf.ParametersHolder;
import image.ImageRepository;
import image.SubscriptionRepository;
import image.ImageStorage;
import app.network.ApiService;
import bh.ImagePickerViewModel;
import sd.TwoArgAction;
import td.ReflectionHelper;
import td.ZoomInLambda;

/**
 * Builds an ImagePickerViewModel; unlike the others it resolves Context as a binding and also
 * needs ImageRepository.
 */
public final class CheckoutViewModelFactory extends ZoomInLambda implements TwoArgAction<Scope, ParametersHolder, ImagePickerViewModel> {

    public static final CheckoutViewModelFactory INSTANCE = new CheckoutViewModelFactory();

    public CheckoutViewModelFactory() {
        super(2);
    }

    @Override
    public ImagePickerViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Scope viewModel = scope;
        // A missing Context binding fails here, even though ContextProvider could supply one.
        return new ImagePickerViewModel((ImageRepository) viewModel.get(ReflectionHelper.getKClass(ImageRepository.class), null, null), (SubscriptionRepository) viewModel.get(ReflectionHelper.getKClass(SubscriptionRepository.class), null, null), (ImageStorage) viewModel.get(ReflectionHelper.getKClass(ImageStorage.class), null, null), (Context) viewModel.get(ReflectionHelper.getKClass(Context.class), null, null), (ApiService) viewModel.get(ReflectionHelper.getKClass(ApiService.class), null, null));
    }
}
