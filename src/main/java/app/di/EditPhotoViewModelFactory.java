/*
 * Koin factory lambda that builds the photo editor's EditPhotoViewModel from the scope's default
 * bindings and Koin's Android context.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.android.ext.koin.ModuleExtKt;
import image.ImageStorage;
import image.SubscriptionRepository;
import app.network.ApiService;
import editor.EditPhotoViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class EditPhotoViewModelFactory extends Lambda<EditPhotoViewModel> implements Function2<Scope, ParametersHolder, EditPhotoViewModel> {

    public static final EditPhotoViewModelFactory INSTANCE = new EditPhotoViewModelFactory();

    public EditPhotoViewModelFactory() {
        super(2);
    }

    @Override
    public EditPhotoViewModel invoke(Scope viewModel,
                                                      ParametersHolder parametersHolder) {
        // The argument order is ImageStorage, SubscriptionRepository, context, ApiService, the
        // same as BaseViewModelFactory. Any missing binding throws when the view model is
        // requested, not at startup. The context is Koin's Android context, so no Context binding
        // is needed here.
        return new EditPhotoViewModel((ImageStorage) viewModel.get(Reflection.getOrCreateKotlinClass(ImageStorage.class), null, null), (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), ModuleExtKt.androidContext(viewModel), (ApiService) viewModel.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }

}
