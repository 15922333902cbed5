package app.di2;

import sd.SuspendFunction1;
import td.ReflectionHelper;
import td.ZoomInLambda;
import xf.Module;
import app.di3.BeanDefinition;
import app.di3.BindingScope;
import ag.ScopeQualifiers;
import zf.Qualifier;
import id.DefinitionOptions;
import vf.BeanInstanceFactory;
import hd.UnitValue;
import app.network.ApiService;
import androidx.lifecycle.DefinitionKeys;

/**
 * Fills a module with one binding: ApiService as a root-scope singleton created by SessionFactory.
 */
public final class SessionModuleDefinition extends ZoomInLambda implements SuspendFunction1<Module, UnitValue> {

    public static final SessionModuleDefinition INSTANCE = new SessionModuleDefinition();

    public SessionModuleDefinition() {
        super(1);
    }

    @Override
    public UnitValue invoke(Module module) {
        SessionFactory sessionFactory = SessionFactory.INSTANCE;
        Qualifier rootQualifier = ScopeQualifiers.rootScopeQualifier;
        BindingScope kind = BindingScope.Singleton;
        DefinitionOptions secondaryTypes = DefinitionOptions.INSTANCE;
        // Singleton kind means the scope builds ApiService once and reuses it for every request.
        BeanDefinition<?> beanDefinition = new BeanDefinition<>(rootQualifier, ReflectionHelper.getKClass(ApiService.class), null, sessionFactory, kind, secondaryTypes);
        // The key is built from the primary type and root qualifier with no name, so a second
        // unnamed ApiService binding would map to the same key.
        String mapping = DefinitionKeys.indexKey(beanDefinition.primaryType, null, rootQualifier);
        BeanInstanceFactory<?> instanceFactory = new BeanInstanceFactory<>(beanDefinition);
        // The false flag is passed through as is; its effect on an existing mapping depends on
        // Module.saveMapping.
        module.saveMapping(mapping, instanceFactory, false);
        // Singletons of a module created at start are queued for eager creation.
        if (module.createdAtStart) {
            module.eagerInstances.add(instanceFactory);
        }
        return UnitValue.INSTANCE;
    }
}
