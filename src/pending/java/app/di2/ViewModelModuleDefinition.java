package app.di2;

import androidx.lifecycle.DefinitionKeys;
import app.home.HomeViewModel;
import app.remove.base.BaseViewModel;
import app.premium.plan.PremiumPlanViewModel;
import bh.ImagePickerViewModel;
import editor.EditPhotoViewModel;
import enhance.viewmodel.EnhanceImageViewModel;
import sd.SuspendFunction1;
import td.ReflectionHelper;
import td.ZoomInLambda;
import xf.Module;
import app.di3.BeanDefinition;
import app.di3.BindingScope;
import ag.ScopeQualifiers;
import zf.Qualifier;
import id.DefinitionOptions;
import hd.UnitValue;

/**
 * Registers each view model as a root-scope factory, so every request builds a new instance.
 */
public final class ViewModelModuleDefinition extends ZoomInLambda implements SuspendFunction1<Module, UnitValue> {

    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    public ViewModelModuleDefinition() {
        super(1);
    }

    @Override
    public UnitValue invoke(Module module) {
        ChatViewModelFactory chatFactory = ChatViewModelFactory.INSTANCE;
        Qualifier rootQualifier = ScopeQualifiers.rootScopeQualifier;
        // Factory kind is shared by every registration below; changing it would turn them all into
        // singletons.
        BindingScope kind = BindingScope.Factory;
        DefinitionOptions secondaryTypes = DefinitionOptions.INSTANCE;
        BeanDefinition<?> beanDefinition = new BeanDefinition<>(rootQualifier, ReflectionHelper.getKClass(BaseViewModel.class), null, chatFactory, kind, secondaryTypes);
        // Each key is primary type plus root qualifier with no name, so registering the same
        // view-model class twice would collide on one key.
        FactoryRegistrar.register(beanDefinition, module, DefinitionKeys.indexKey(beanDefinition.primaryType, null, rootQualifier), false);
        ProfileViewModelFactory profileFactory = ProfileViewModelFactory.INSTANCE;
        // Just an alias of the root qualifier, so definitions and keys use the same qualifier.
        Qualifier scopeQualifier = rootQualifier;
        // Every view model depends on ApiService, which comes from the session module, so that
        // module must be loaded too.
        BeanDefinition<?> beanDefinition2 = new BeanDefinition<>(scopeQualifier, ReflectionHelper.getKClass(HomeViewModel.class), null, profileFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition2, module, DefinitionKeys.indexKey(beanDefinition2.primaryType, null, rootQualifier), false);
        OrderViewModelFactory orderFactory = OrderViewModelFactory.INSTANCE;
        // Registration order does not matter, because dependencies are resolved lazily when the
        // factory is called.
        BeanDefinition<?> beanDefinition22 = new BeanDefinition<>(scopeQualifier, ReflectionHelper.getKClass(EditPhotoViewModel.class), null, orderFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition22, module, DefinitionKeys.indexKey(beanDefinition22.primaryType, null, rootQualifier), false);
        CartViewModelFactory cartFactory = CartViewModelFactory.INSTANCE;
        BeanDefinition<?> beanDefinition3 = new BeanDefinition<>(scopeQualifier, ReflectionHelper.getKClass(PremiumPlanViewModel.class), null, cartFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition3, module, DefinitionKeys.indexKey(beanDefinition3.primaryType, null, rootQualifier), false);
        CheckoutViewModelFactory checkoutFactory = CheckoutViewModelFactory.INSTANCE;
        BeanDefinition<?> beanDefinition4 = new BeanDefinition<>(scopeQualifier, ReflectionHelper.getKClass(ImagePickerViewModel.class), null, checkoutFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition4, module, DefinitionKeys.indexKey(beanDefinition4.primaryType, null, rootQualifier), false);
        StreamViewModelFactory streamFactory = StreamViewModelFactory.INSTANCE;
        BeanDefinition<?> beanDefinition5 = new BeanDefinition<>(scopeQualifier, ReflectionHelper.getKClass(EnhanceImageViewModel.class), null, streamFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition5, module, DefinitionKeys.indexKey(beanDefinition5.primaryType, null, rootQualifier), false);
        return UnitValue.INSTANCE;
    }

}
