package app.scope;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import di.Container;

import factory.InstanceFactory;
import factory.SingleInstanceFactory;

import logging.Level;

import media.InstanceContext;

/**
 * A utility class to create eager instances.
 */
public final class EagerInstanceCreator {
    public final Container container;
    public final Map<String, InstanceFactory<?>> instances = new ConcurrentHashMap<>();
    public final HashSet<SingleInstanceFactory<?>> eagerFactories = new HashSet<>();

    public EagerInstanceCreator(Container container) {
        this.container = container;
    }

    /**
     * Resolves every registered eager factory once against the root scope, then empties the set so
     * a later call creates nothing. An empty set skips both the debug log and building the
     * context.
     */
    public final void createEagerInstances() {
        if(!eagerFactories.isEmpty()){
            if(container.logger.isAt(Level.DEBUG)){
                container.logger.debug("Creating eager instances ...");
            }
            InstanceContext defaultContext = new InstanceContext(container, container.scopeRegistry.rootScope, null, 4);
            for(SingleInstanceFactory<?> factory : eagerFactories){
                factory.get(defaultContext);
            }
        }
        eagerFactories.clear();
    }
}
