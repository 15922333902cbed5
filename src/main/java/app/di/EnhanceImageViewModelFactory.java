/*
 * Koin factory lambda that builds the enhance screen's EnhanceImageViewModel from the scope's
 * default bindings of storage, subscriptions, Context, ApiService and ImageLoader.
 */
package app.di;

import android.content.Context;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import image.ImageStorage;
import image.SubscriptionRepository;
import app.network.ApiService;
import coil.ImageLoader;
import enhance.viewmodel.EnhanceImageViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Builds an EnhanceImageViewModel; it alone among the view models also needs ImageLoader.
 */
public final class EnhanceImageViewModelFactory extends Lambda<EnhanceImageViewModel> implements Function2<Scope, ParametersHolder, EnhanceImageViewModel> {

    public static final EnhanceImageViewModelFactory INSTANCE = new EnhanceImageViewModelFactory();

    public EnhanceImageViewModelFactory() {
        super(2);
    }

    @Override
    public EnhanceImageViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Unlike the other view model factories, this one resolves Context as an ordinary binding,
        // so resolution throws if nothing is bound to Context itself. The ImageLoader is also the
        // default, unqualified binding: whichever loader the scope registers for that type, with
        // its HTTP client, is the one used for images here. The argument order is storage,
        // subscriptions, context, service, loader.
        return new EnhanceImageViewModel((ImageStorage) viewModel.get(Reflection.getOrCreateKotlinClass(ImageStorage.class), null, null), (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (Context) viewModel.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (ApiService) viewModel.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (ImageLoader) viewModel.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null));
    }

}
