/*
 * Body of the view-model Koin module: when invoked with the Module under construction, it
 * registers six view-model types, each paired with its own stateless factory singleton:
 * BaseViewModel, HomeViewModel, EditPhotoViewModel, PremiumPlanViewModel, ImagePickerViewModel and
 * EnhanceImageViewModel. All six share the root scope qualifier, have no qualifier of their own,
 * use the Factory kind and bind no extra types. Each is indexed by a key built from its class and
 * the root scope.
 */
package app.di;

import org.koin.core.definition.BeanDefinitionKt;
import kotlin.reflect.KClass;
import java.util.List;
import app.home.HomeViewModel;
import app.remove.base.BaseViewModel;
import app.premium.plan.PremiumPlanViewModel;
import app.picker.ImagePickerViewModel;
import editor.EditPhotoViewModel;
import enhance.viewmodel.EnhanceImageViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.qualifier.Qualifier;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class ViewModelModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    public ViewModelModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        BaseViewModelFactory baseFactory = BaseViewModelFactory.INSTANCE;
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Kind.Factory means each lookup calls the factory again, so two lookups of HomeViewModel
        // give two separate objects.
        Kind kind = Kind.Factory;
        // With this empty list, asking for BaseViewModel reaches only the BaseViewModelFactory
        // definition, even if another view model class extends it.
        List<KClass<?>> secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition<?> baseBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(BaseViewModel.class), null, baseFactory, kind, secondaryTypes);
        // Each register call adds one definition to the same module; since every primary type
        // differs, no two keys in this block are equal.
        FactoryRegistrar.register(baseBean, module, BeanDefinitionKt.indexKey(baseBean.getPrimaryType(), null, rootQualifier), false);
        HomeViewModelFactory homeFactory = HomeViewModelFactory.INSTANCE;
        // Every view model depends on ApiService, which comes from the api service module, so that
        // module must be loaded too.
        BeanDefinition<?> homeBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, homeFactory, kind, secondaryTypes);
        FactoryRegistrar.register(homeBean, module, BeanDefinitionKt.indexKey(homeBean.getPrimaryType(), null, rootQualifier), false);
        EditPhotoViewModelFactory editPhotoFactory = EditPhotoViewModelFactory.INSTANCE;
        BeanDefinition<?> editPhotoBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(EditPhotoViewModel.class), null, editPhotoFactory, kind, secondaryTypes);
        FactoryRegistrar.register(editPhotoBean, module, BeanDefinitionKt.indexKey(editPhotoBean.getPrimaryType(), null, rootQualifier), false);
        PremiumPlanViewModelFactory premiumPlanFactory = PremiumPlanViewModelFactory.INSTANCE;
        BeanDefinition<?> premiumPlanBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(PremiumPlanViewModel.class), null, premiumPlanFactory, kind, secondaryTypes);
        FactoryRegistrar.register(premiumPlanBean, module, BeanDefinitionKt.indexKey(premiumPlanBean.getPrimaryType(), null, rootQualifier), false);
        ImagePickerViewModelFactory imagePickerFactory = ImagePickerViewModelFactory.INSTANCE;
        BeanDefinition<?> imagePickerBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ImagePickerViewModel.class), null, imagePickerFactory, kind, secondaryTypes);
        FactoryRegistrar.register(imagePickerBean, module, BeanDefinitionKt.indexKey(imagePickerBean.getPrimaryType(), null, rootQualifier), false);
        EnhanceImageViewModelFactory enhanceImageFactory = EnhanceImageViewModelFactory.INSTANCE;
        BeanDefinition<?> enhanceImageBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(EnhanceImageViewModel.class), null, enhanceImageFactory, kind, secondaryTypes);
        // A seventh view model would follow the same three steps: take its factory INSTANCE, build
        // the definition with these shared values, and register it under an index key of its own
        // class.
        FactoryRegistrar.register(enhanceImageBean, module, BeanDefinitionKt.indexKey(enhanceImageBean.getPrimaryType(), null, rootQualifier), false);
        return Unit.INSTANCE;
    }

}
