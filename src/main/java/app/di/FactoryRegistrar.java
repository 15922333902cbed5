package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

/** Registers a definition as a factory: a new instance on every lookup (Koin's factory { }). */
public final class FactoryRegistrar {
    private FactoryRegistrar() {}

    /**
     * key is expected to be the definition's index key, as built with indexKey in the network
     * module.
     */
    public static void register(BeanDefinition<?> definition, Module module, String key, boolean allowOverride) {
        module.saveMapping(key, new FactoryInstanceFactory<>(definition));
    }
}
