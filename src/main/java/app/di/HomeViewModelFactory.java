/*
 * Koin factory lambda that builds the HomeViewModel from the scope's default bindings and Koin's
 * Android context.
 */
package app.di;

import app.home.HomeViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.android.ext.koin.ModuleExtKt;
import image.ImageStorage;
import image.SubscriptionRepository;
import app.network.ApiService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class HomeViewModelFactory extends Lambda<HomeViewModel> implements Function2<Scope, ParametersHolder, HomeViewModel> {

    public static final HomeViewModelFactory INSTANCE = new HomeViewModelFactory();

    public HomeViewModelFactory() {
        super(2);
    }

    @Override
    public HomeViewModel invoke(Scope viewModel, ParametersHolder it) {
        // The argument order is SubscriptionRepository first, then ImageStorage, then context and
        // ApiService; both repositories are distinct types, so a swap here would not compile
        // against a constructor expecting the other order. Each call builds a new view model and
        // resolves every dependency again.
        return new HomeViewModel((SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (ImageStorage) viewModel.get(Reflection.getOrCreateKotlinClass(ImageStorage.class), null, null), ModuleExtKt.androidContext(viewModel), (ApiService) viewModel.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }

}
