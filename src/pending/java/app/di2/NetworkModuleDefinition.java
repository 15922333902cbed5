package app.di2;

import java.io.File;

import androidx.lifecycle.DefinitionKeys;
import app.network.AuthInterceptor;
import app.network.AuthorizationAuthenticator;
import app.network.TimeoutInterceptor;
import app.network.TokenManager;
import app.di3.BeanDefinition;
import app.di3.BindingScope;
import ag.ScopeQualifiers;
import zf.Qualifier;
import id.DefinitionOptions;
import me.DiskCache;
import ze.CacheConfig;
import r4.AnalyticsTracker;
import me.HttpClient;
import me.ChatClient;
import h2.ConfigRepository;
import sd.SuspendFunction1;
import td.ReflectionHelper;
import td.ZoomInLambda;
import hd.UnitValue;
import xf.Module;

/**
 * Registers networking and caching bindings, all as root-scope factories, so every lookup builds a
 * new object.
 */
public final class NetworkModuleDefinition extends ZoomInLambda implements SuspendFunction1<Module, UnitValue> {

    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    public NetworkModuleDefinition() {
        super(1);
    }

    @Override
    public UnitValue invoke(Module module) {
        HttpCacheDirFactory cacheDirFactory = HttpCacheDirFactory.INSTANCE;
        Qualifier rootQualifier = ScopeQualifiers.rootScopeQualifier;
        Qualifier scopeQualifier = rootQualifier;
        BindingScope kind = BindingScope.Factory;
        DefinitionOptions secondaryTypes = DefinitionOptions.INSTANCE;
        // The File binding is unnamed, so any scope lookup of File, including DiskCacheFactory's,
        // gets the HTTP cache directory.
        BeanDefinition<?> beanDefinition = new BeanDefinition<>(scopeQualifier, ReflectionHelper.getKClass(File.class), null, cacheDirFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition, module, DefinitionKeys.indexKey(beanDefinition.primaryType, null, rootQualifier), false);
        DiskCacheFactory diskCacheFactory = DiskCacheFactory.INSTANCE;
        // DiskCache depends on the File binding above; both are factories, so each DiskCache gets
        // a new directory File.
        BeanDefinition<?> beanDefinition2 = new BeanDefinition<>(rootQualifier, ReflectionHelper.getKClass(DiskCache.class), null, diskCacheFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition2, module, DefinitionKeys.indexKey(beanDefinition2.primaryType, null, rootQualifier), false);
        CacheConfigFactory cacheConfigFactory = CacheConfigFactory.INSTANCE;
        BeanDefinition<?> beanDefinition3 = new BeanDefinition<>(rootQualifier, ReflectionHelper.getKClass(CacheConfig.class), null, cacheConfigFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition3, module, DefinitionKeys.indexKey(beanDefinition3.primaryType, null, rootQualifier), false);
        TokenRepositoryFactory tokenRepositoryFactory = TokenRepositoryFactory.INSTANCE;
        // Being a factory, each AuthInterceptor and AuthorizationAuthenticator gets its own
        // TokenManager, so in-memory token state is not shared.
        BeanDefinition<?> beanDefinition4 = new BeanDefinition<>(rootQualifier, ReflectionHelper.getKClass(TokenManager.class), null, tokenRepositoryFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition4, module, DefinitionKeys.indexKey(beanDefinition4.primaryType, null, rootQualifier), false);
        AuthServiceFactory authServiceFactory = AuthServiceFactory.INSTANCE;
        BeanDefinition<?> beanDefinition22 = new BeanDefinition<>(scopeQualifier, ReflectionHelper.getKClass(AuthInterceptor.class), null, authServiceFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition22, module, DefinitionKeys.indexKey(beanDefinition22.primaryType, null, rootQualifier), false);
        TokenStoreFactory tokenStoreFactory = TokenStoreFactory.INSTANCE;
        BeanDefinition<?> beanDefinition5 = new BeanDefinition<>(scopeQualifier, ReflectionHelper.getKClass(AuthorizationAuthenticator.class), null, tokenStoreFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition5, module, DefinitionKeys.indexKey(beanDefinition5.primaryType, null, rootQualifier), false);
        SessionStoreFactory sessionStoreFactory = SessionStoreFactory.INSTANCE;
        BeanDefinition<?> beanDefinition6 = new BeanDefinition<>(scopeQualifier, ReflectionHelper.getKClass(TimeoutInterceptor.class), null, sessionStoreFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition6, module, DefinitionKeys.indexKey(beanDefinition6.primaryType, null, rootQualifier), false);
        AnalyticsFactory analyticsFactory = AnalyticsFactory.INSTANCE;
        BeanDefinition<?> beanDefinition7 = new BeanDefinition<>(scopeQualifier, ReflectionHelper.getKClass(AnalyticsTracker.class), null, analyticsFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition7, module, DefinitionKeys.indexKey(beanDefinition7.primaryType, null, rootQualifier), false);
       AppServiceFactory appServiceFactory = AppServiceFactory.INSTANCE;
        // AppServiceFactory builds an AppService, yet it is registered under the HttpClient type,
        // and its key follows HttpClient.
        BeanDefinition<?> beanDefinition8 = new BeanDefinition<>(scopeQualifier, ReflectionHelper.getKClass(HttpClient.class), null, appServiceFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition8, module, DefinitionKeys.indexKey(beanDefinition8.primaryType, null, rootQualifier), false);
        ChatClientFactory chatClientFactory = ChatClientFactory.INSTANCE;
        // ChatClient and ConfigRepository need their factories available in this package.
        BeanDefinition<?> beanDefinition9 = new BeanDefinition<>(scopeQualifier, ReflectionHelper.getKClass(ChatClient.class), null, chatClientFactory, kind, secondaryTypes);
        FactoryRegistrar.register(beanDefinition9, module, DefinitionKeys.indexKey(beanDefinition9.primaryType, null, rootQualifier), false);
        ConfigRepositoryFactory configRepositoryFactory = ConfigRepositoryFactory.INSTANCE;
        BeanDefinition<?> beanDefinition10 = new BeanDefinition<>(scopeQualifier, ReflectionHelper.getKClass(ConfigRepository.class), null, configRepositoryFactory, kind, secondaryTypes);
        // ConfigRepository is needed by EnhanceImageViewModel, so this module must be loaded
        // together with the view-model module.
        FactoryRegistrar.register(beanDefinition10, module, DefinitionKeys.indexKey(beanDefinition10.primaryType, null, rootQualifier), false);
        return UnitValue.INSTANCE;
    }


}
