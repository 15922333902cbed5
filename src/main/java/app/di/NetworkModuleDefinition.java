/*
 * Body of the network Koin module: when invoked with the Module under construction, it registers
 * eleven factory definitions, from the HTTP cache directory and disk Cache through the logging,
 * auth, timeout and Chucker interceptors, the authenticator and TokenManager, up to the
 * OkHttpClient and ImageLoader. Each definition pairs a primary type with a stateless factory
 * singleton and lives in the root scope with no qualifier of its own. Each is indexed by a key
 * built from those same values, so each type listed here has exactly one binding.
 */
package app.di;

import java.io.File;

import org.koin.core.definition.BeanDefinitionKt;
import kotlin.reflect.KClass;
import java.util.List;
import app.network.AuthInterceptor;
import app.network.AuthorizationAuthenticator;
import app.network.TimeoutInterceptor;
import app.network.TokenManager;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.qualifier.Qualifier;
import kotlin.collections.CollectionsKt;
import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import coil.ImageLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import org.koin.core.module.Module;

public final class NetworkModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {

    /**
     * This single instance keeps no fields, so one object serves every build of the module.
     */
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    public NetworkModuleDefinition() {
        // super(1) records the arity of the Kotlin lambda, which matches the single Module
        // parameter.
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        HttpCacheDirFactory cacheDirFactory = HttpCacheDirFactory.INSTANCE;
        // rootQualifier, kind and secondaryTypes are shared by every definition below, so changing
        // one of them here changes all eleven bindings at once.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Kind.Factory means the factory lambda runs on every lookup, so no instance is kept and
        // reused between two lookups of the same type.
        Kind kind = Kind.Factory;
        // An empty list binds each definition under its primary type alone, so an instance is
        // found only by the exact class named in its definition.
        List<KClass<?>> secondaryTypes = CollectionsKt.emptyList();
        // The null argument is the definition's own qualifier; with it null, the type alone tells
        // this binding apart within the root scope.
        BeanDefinition<?> cacheDirBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(File.class), null, cacheDirFactory, kind, secondaryTypes);
        // The key is built from the same primary type, null qualifier and root scope as the
        // definition, which keeps the two in step.
        FactoryRegistrar.register(cacheDirBean, module, BeanDefinitionKt.indexKey(cacheDirBean.getPrimaryType(), null, rootQualifier), false);
        DiskCacheFactory diskCacheFactory = DiskCacheFactory.INSTANCE;
        // Cache depends on the File binding above; both are factories, so each Cache gets
        // a new directory File.
        BeanDefinition<?> cacheBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(Cache.class), null, diskCacheFactory, kind, secondaryTypes);
        FactoryRegistrar.register(cacheBean, module, BeanDefinitionKt.indexKey(cacheBean.getPrimaryType(), null, rootQualifier), false);
        // Registration order does not set build order: a factory runs only when its type is
        // requested, so it may depend on a definition registered after it.
        LoggingInterceptorFactory loggingInterceptorFactory = LoggingInterceptorFactory.INSTANCE;
        BeanDefinition<?> loggingInterceptorBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, loggingInterceptorFactory, kind, secondaryTypes);
        FactoryRegistrar.register(loggingInterceptorBean, module, BeanDefinitionKt.indexKey(loggingInterceptorBean.getPrimaryType(), null, rootQualifier), false);
        TokenManagerFactory tokenManagerFactory = TokenManagerFactory.INSTANCE;
        BeanDefinition<?> tokenManagerBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(TokenManager.class), null, tokenManagerFactory, kind, secondaryTypes);
        FactoryRegistrar.register(tokenManagerBean, module, BeanDefinitionKt.indexKey(tokenManagerBean.getPrimaryType(), null, rootQualifier), false);
        AuthInterceptorFactory authInterceptorFactory = AuthInterceptorFactory.INSTANCE;
        BeanDefinition<?> authInterceptorBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, authInterceptorFactory, kind, secondaryTypes);
        FactoryRegistrar.register(authInterceptorBean, module, BeanDefinitionKt.indexKey(authInterceptorBean.getPrimaryType(), null, rootQualifier), false);
        AuthenticatorFactory authenticatorFactory = AuthenticatorFactory.INSTANCE;
        BeanDefinition<?> authenticatorBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AuthorizationAuthenticator.class), null, authenticatorFactory, kind, secondaryTypes);
        FactoryRegistrar.register(authenticatorBean, module, BeanDefinitionKt.indexKey(authenticatorBean.getPrimaryType(), null, rootQualifier), false);
        TimeoutInterceptorFactory timeoutInterceptorFactory = TimeoutInterceptorFactory.INSTANCE;
        BeanDefinition<?> timeoutInterceptorBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(TimeoutInterceptor.class), null, timeoutInterceptorFactory, kind, secondaryTypes);
        FactoryRegistrar.register(timeoutInterceptorBean, module, BeanDefinitionKt.indexKey(timeoutInterceptorBean.getPrimaryType(), null, rootQualifier), false);
        ChuckerInterceptorFactory chuckerInterceptorFactory = ChuckerInterceptorFactory.INSTANCE;
        BeanDefinition<?> chuckerInterceptorBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ChuckerInterceptor.class), null, chuckerInterceptorFactory, kind, secondaryTypes);
        FactoryRegistrar.register(chuckerInterceptorBean, module, BeanDefinitionKt.indexKey(chuckerInterceptorBean.getPrimaryType(), null, rootQualifier), false);
        AppInterceptorFactory appInterceptorFactory = AppInterceptorFactory.INSTANCE;
        // AppInterceptorFactory builds an AppInterceptor, and it is registered under the Interceptor type,
        // and its key follows Interceptor.
        BeanDefinition<?> appInterceptorBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(Interceptor.class), null, appInterceptorFactory, kind, secondaryTypes);
        // Because the key uses Interceptor, any other unqualified Interceptor definition in the
        // root scope would produce the same key. The other interceptors here avoid this because
        // each is keyed by its own class.
        FactoryRegistrar.register(appInterceptorBean, module, BeanDefinitionKt.indexKey(appInterceptorBean.getPrimaryType(), null, rootQualifier), false);
        OkHttpClientFactory okHttpClientFactory = OkHttpClientFactory.INSTANCE;
        // OkHttpClient and ImageLoader need their factories available in this package.
        BeanDefinition<?> okHttpClientBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, okHttpClientFactory, kind, secondaryTypes);
        FactoryRegistrar.register(okHttpClientBean, module, BeanDefinitionKt.indexKey(okHttpClientBean.getPrimaryType(), null, rootQualifier), false);
        BackendImageLoaderFactory imageLoaderFactory = BackendImageLoaderFactory.INSTANCE;
        BeanDefinition<?> imageLoaderBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ImageLoader.class), null, imageLoaderFactory, kind, secondaryTypes);
        // ImageLoader is needed by EnhanceImageViewModel, so this module must be loaded
        // together with the view-model module.
        FactoryRegistrar.register(imageLoaderBean, module, BeanDefinitionKt.indexKey(imageLoaderBean.getPrimaryType(), null, rootQualifier), false);
        // The module is filled in place by the register calls, so the Unit return carries no data.
        return Unit.INSTANCE;
    }


}
