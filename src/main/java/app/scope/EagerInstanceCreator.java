/*
 * Creates, in one pass, every single-instance factory queued as eager, by resolving each against
 * the container's root scope. Debug logging happens only when factories are waiting and the logger
 * is at DEBUG. The queue is emptied afterwards.
 */
package app.scope;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.koin.core.Koin;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.logger.Level;

import org.koin.core.instance.InstanceContext;

/**
 * A utility class to create eager instances.
 */
public final class EagerInstanceCreator {
    public final Koin container;
    /**
     * Not read or written by createEagerInstances.
     */
    public final Map<String, InstanceFactory<?>> instances = new ConcurrentHashMap<>();
    public final HashSet<SingleInstanceFactory<?>> eagerFactories = new HashSet<>();

    public EagerInstanceCreator(Koin container) {
        this.container = container;
    }

    public final void createEagerInstances() {
        // With nothing queued, both the log line and the InstanceContext are skipped.
        if(!eagerFactories.isEmpty()){
            if(container.getLogger().isAt(Level.DEBUG)){
                container.getLogger().debug("Creating eager instances ...");
            }
            // Every eager factory is resolved in the root scope with null parameters.
            InstanceContext defaultContext = new InstanceContext(container.getLogger(), container.getScopeRegistry().getRootScope(), null);
            for(SingleInstanceFactory<?> factory : eagerFactories){
                factory.get(defaultContext);
            }
        }
        // The queue is cleared even when it was empty, so a second call creates nothing until
        // factories are added again.
        eagerFactories.clear();
    }
}
