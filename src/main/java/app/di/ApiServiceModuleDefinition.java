/*
 * Registers ApiService by hand, the way Koin's single { } would. It builds a singleton
 * BeanDefinition around ApiServiceFactory, files it under the index key Koin uses for lookups, and
 * queues it for eager creation when the module asks for that.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.qualifier.Qualifier;
import kotlin.collections.CollectionsKt;
import org.koin.core.instance.SingleInstanceFactory;
import kotlin.Unit;
import app.network.ApiService;
import org.koin.core.definition.BeanDefinitionKt;
import kotlin.reflect.KClass;
import java.util.List;

/**
 * Fills a module with one binding: ApiService as a root-scope singleton created by ApiServiceFactory.
 */
public final class ApiServiceModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final ApiServiceModuleDefinition INSTANCE = new ApiServiceModuleDefinition();

    public ApiServiceModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        ApiServiceFactory apiServiceFactory = ApiServiceFactory.INSTANCE;
        // Ties the definition to the root scope, so it resolves from any scope that falls back to
        // root.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List<KClass<?>> secondaryTypes = CollectionsKt.emptyList();
        // The null qualifier makes this the unnamed ApiService binding. The empty secondary-type
        // list means only a lookup by ApiService itself finds it.
        BeanDefinition<?> beanDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ApiService.class), null, apiServiceFactory, kind, secondaryTypes);
        // The key combines type, qualifier (null here) and scope qualifier; lookups must build the
        // same key to reach this factory.
        String mapping = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, rootQualifier);
        // SingleInstanceFactory calls ApiServiceFactory on first request and returns that one
        // instance afterwards.
        SingleInstanceFactory<?> instanceFactory = new SingleInstanceFactory<>(beanDefinition);
        module.saveMapping(mapping, instanceFactory);
        // Singletons of a module created at start are queued for eager creation.
        if (module.get_createdAtStart()) {
            // Without this step, the instance is created on first lookup instead of when Koin
            // starts.
            module.getEagerInstances().add(instanceFactory);
        }
        return Unit.INSTANCE;
    }
}
