/*
 * Koin factory lambda that builds a BaseViewModel from the scope's image storage, subscription
 * repository and ApiService, plus Koin's Android context.
 */
package app.di;

import app.remove.base.BaseViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.android.ext.koin.ModuleExtKt;
import image.ImageStorage;
import image.SubscriptionRepository;
import app.network.ApiService;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class BaseViewModelFactory extends Lambda<BaseViewModel> implements Function2<Scope, ParametersHolder, BaseViewModel> {

    public static final BaseViewModelFactory INSTANCE = new BaseViewModelFactory();

    public BaseViewModelFactory() {
        super(2);
    }

    /**
     * Each lookup uses no qualifier and no parameters, so it takes the default binding of that
     * type; the ParametersHolder passed in is ignored. The context comes from androidContext, not
     * from a Context binding, so it needs no such binding.
     */
    @Override
    public BaseViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Argument order here is storage, subscriptions, context, service; the home factory
        // passes the first two the other way round.
        return new BaseViewModel((ImageStorage) viewModel.get(Reflection.getOrCreateKotlinClass(ImageStorage.class), null, null), (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), ModuleExtKt.androidContext(viewModel), (ApiService) viewModel.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
