/*
 * Koin factory lambda that builds the ImagePickerViewModel from five default, unqualified bindings
 * in the scope: image repository, subscriptions, storage, Context and ApiService.
 */
package app.di;

import android.content.Context;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import image.ImageRepository;
import image.SubscriptionRepository;
import image.ImageStorage;
import app.network.ApiService;
import app.picker.ImagePickerViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class ImagePickerViewModelFactory extends Lambda<ImagePickerViewModel> implements Function2<Scope, ParametersHolder, ImagePickerViewModel> {

    public static final ImagePickerViewModelFactory INSTANCE = new ImagePickerViewModelFactory();

    public ImagePickerViewModelFactory() {
        super(2);
    }

    /**
     * The ParametersHolder is unused, so callers cannot pass per-screen values through Koin here.
     */
    @Override
    public ImagePickerViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        // Only an alias for the scope; every dependency is still looked up in this same scope.
        Scope viewModel = scope;
        // A missing Context binding fails here, even though androidContext could supply one.
        return new ImagePickerViewModel((ImageRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ImageRepository.class), null, null), (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (ImageStorage) viewModel.get(Reflection.getOrCreateKotlinClass(ImageStorage.class), null, null), (Context) viewModel.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (ApiService) viewModel.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
