package app.di2;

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

/**
 * Registers networking and caching bindings, all as root-scope factories, so every lookup builds a
 * new object.
 */
public final class NetworkModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    public NetworkModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        HttpCacheDirFactory cacheDirFactory = HttpCacheDirFactory.INSTANCE;
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Qualifier scopeQualifier = rootQualifier;
        Kind kind = Kind.Factory;
        List<KClass<?>> secondaryTypes = CollectionsKt.emptyList();
        // The File binding is unnamed, so any scope lookup of File, including DiskCacheFactory's,
        // gets the HTTP cache directory.
        BeanDefinition<?> beanDefinition = new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(File.class), null, cacheDirFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition, module, BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, rootQualifier), false);
        DiskCacheFactory diskCacheFactory = DiskCacheFactory.INSTANCE;
        // Cache depends on the File binding above; both are factories, so each Cache gets
        // a new directory File.
        BeanDefinition<?> beanDefinition2 = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(Cache.class), null, diskCacheFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition2, module, BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, rootQualifier), false);
        LoggingInterceptorFactory loggingInterceptorFactory = LoggingInterceptorFactory.INSTANCE;
        BeanDefinition<?> beanDefinition3 = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, loggingInterceptorFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition3, module, BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, rootQualifier), false);
        TokenManagerFactory tokenManagerFactory = TokenManagerFactory.INSTANCE;
        // Being a factory, each AuthInterceptor and AuthorizationAuthenticator gets its own
        // TokenManager, so in-memory token state is not shared.
        BeanDefinition<?> beanDefinition4 = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(TokenManager.class), null, tokenManagerFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition4, module, BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, rootQualifier), false);
        AuthInterceptorFactory authInterceptorFactory = AuthInterceptorFactory.INSTANCE;
        BeanDefinition<?> beanDefinition22 = new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, authInterceptorFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition22, module, BeanDefinitionKt.indexKey(beanDefinition22.getPrimaryType(), null, rootQualifier), false);
        AuthenticatorFactory authenticatorFactory = AuthenticatorFactory.INSTANCE;
        BeanDefinition<?> beanDefinition5 = new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(AuthorizationAuthenticator.class), null, authenticatorFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition5, module, BeanDefinitionKt.indexKey(beanDefinition5.getPrimaryType(), null, rootQualifier), false);
        TimeoutInterceptorFactory timeoutInterceptorFactory = TimeoutInterceptorFactory.INSTANCE;
        BeanDefinition<?> beanDefinition6 = new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(TimeoutInterceptor.class), null, timeoutInterceptorFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition6, module, BeanDefinitionKt.indexKey(beanDefinition6.getPrimaryType(), null, rootQualifier), false);
        ChuckerInterceptorFactory chuckerInterceptorFactory = ChuckerInterceptorFactory.INSTANCE;
        BeanDefinition<?> beanDefinition7 = new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(ChuckerInterceptor.class), null, chuckerInterceptorFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition7, module, BeanDefinitionKt.indexKey(beanDefinition7.getPrimaryType(), null, rootQualifier), false);
       AppInterceptorFactory appInterceptorFactory = AppInterceptorFactory.INSTANCE;
        // AppInterceptorFactory builds an AppInterceptor, and it is registered under the Interceptor type,
        // and its key follows Interceptor.
        BeanDefinition<?> beanDefinition8 = new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(Interceptor.class), null, appInterceptorFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition8, module, BeanDefinitionKt.indexKey(beanDefinition8.getPrimaryType(), null, rootQualifier), false);
        OkHttpClientFactory okHttpClientFactory = OkHttpClientFactory.INSTANCE;
        // OkHttpClient and ImageLoader need their factories available in this package.
        BeanDefinition<?> beanDefinition9 = new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, okHttpClientFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition9, module, BeanDefinitionKt.indexKey(beanDefinition9.getPrimaryType(), null, rootQualifier), false);
        BackendImageLoaderFactory imageLoaderFactory = BackendImageLoaderFactory.INSTANCE;
        BeanDefinition<?> beanDefinition10 = new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(ImageLoader.class), null, imageLoaderFactory, kind, secondaryTypes);
        // ImageLoader is needed by EnhanceImageViewModel, so this module must be loaded
        // together with the view-model module.
        FactoryRegistrar.register(beanDefinition10, module, BeanDefinitionKt.indexKey(beanDefinition10.getPrimaryType(), null, rootQualifier), false);
        return Unit.INSTANCE;
    }


}
