/*
 * Declares the bindings of one Koin module: Koin calls invoke with the Module being built, and
 * invoke adds five type-keyed definitions in the root scope. Gson, GsonConverterFactory and
 * CoroutineCallAdapterFactory are marked Kind.Factory and passed to FactoryRegistrar. Retrofit and
 * KronosClock are marked Kind.Singleton and saved as SingleInstanceFactory mappings. Koin runs
 * each definition object only when its type is requested, so RetrofitDefinition's lookups of the
 * converter and call adapter reach the bindings added here.
 */
package app.di;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.lyft.kronos.KronosClock;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds no state, so the one INSTANCE is shared; super(1) records arity one for the Module
 * argument.
 */
public final class AppModuleConfig extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final AppModuleConfig INSTANCE = new AppModuleConfig();

    public AppModuleConfig() {
        super(1);
    }

    @Override // Function1
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        GsonFactoryDefinition gsonFactoryDefinition = GsonFactoryDefinition.INSTANCE;
        // Every binding here uses this root scope qualifier, so none of them belongs to a named
        // scope.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind factoryKind = Kind.Factory;
        // This one empty list is reused as secondary types, so each binding answers only to its
        // primary type; for example, Retrofit is not found by asking for a supertype.
        List<KClass<?>> secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition gsonBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(Gson.class), null, gsonFactoryDefinition, factoryKind, secondaryTypes);
        // The key pairs the primary type with a null name, so Gson must be requested without a
        // qualifier.
        FactoryRegistrar.register(gsonBean, module, BeanDefinitionKt.indexKey(gsonBean.getPrimaryType(), null, rootQualifier), false);
        GsonConverterDefinition gsonConverterDefinition = GsonConverterDefinition.INSTANCE;
        BeanDefinition converterBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, gsonConverterDefinition, factoryKind, secondaryTypes);
        FactoryRegistrar.register(converterBean, module, BeanDefinitionKt.indexKey(converterBean.getPrimaryType(), null, rootQualifier), false);
        CoroutineCallAdapterDefinition coroutineCallAdapterDefinition = CoroutineCallAdapterDefinition.INSTANCE;
        BeanDefinition callAdapterBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(CoroutineCallAdapterFactory.class), null, coroutineCallAdapterDefinition, factoryKind, secondaryTypes);
        FactoryRegistrar.register(callAdapterBean, module, BeanDefinitionKt.indexKey(callAdapterBean.getPrimaryType(), null, rootQualifier), false);
        RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
        // Retrofit and the clock are bound as Singleton. They are registered through SingleInstanceFactory
        // directly rather than through FactoryRegistrar.
        Kind singletonKind = Kind.Singleton;
        BeanDefinition retrofitBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofitDefinition, singletonKind, secondaryTypes);
        String retrofitKey = BeanDefinitionKt.indexKey(retrofitBean.getPrimaryType(), null, rootQualifier);
        // SingleInstanceFactory invokes RetrofitDefinition on the first request only and returns
        // that same Retrofit afterwards.
        SingleInstanceFactory retrofitFactory = new SingleInstanceFactory<>(retrofitBean);
        module.saveMapping(retrofitKey, retrofitFactory);
        // When createdAtStart is true, the singleton factory is also kept in eagerInstances.
        if (module.get_createdAtStart()) {
            // AppModules builds this module with createdAtStart false, so for it this branch is
            // skipped and Retrofit is created lazily.
            module.getEagerInstances().add(retrofitFactory);
        }
        KronosClockDefinition kronosClockDefinition = KronosClockDefinition.INSTANCE;
        // Bound to the KronosClock type, so lookups by that type receive the KronosClock built by
        // KronosClockDefinition.
        BeanDefinition clockBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(KronosClock.class), null, kronosClockDefinition, singletonKind, secondaryTypes);
        String clockKey = BeanDefinitionKt.indexKey(clockBean.getPrimaryType(), null, rootQualifier);
        SingleInstanceFactory clockFactory = new SingleInstanceFactory<>(clockBean);
        module.saveMapping(clockKey, clockFactory);
        // Same eager check for the clock; under that false flag the KronosClock is built on its
        // first request.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(clockFactory);
        }
        return Unit.INSTANCE;
    }
}
