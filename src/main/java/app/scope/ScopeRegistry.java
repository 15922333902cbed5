/*
 * Holds the scopes of one Koin container. The constructor creates the root scope and records it in
 * both the set of scope qualifiers and the id-keyed map.
 */
package app.scope;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.koin.core.Koin;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;

import org.koin.core.scope.Scope;

public final class ScopeRegistry {

    /**
     * Declared as null, so reading EMPTY gives no registry.
     */
    public static final ScopeRegistry EMPTY = null;
    public static final StringQualifier ROOT_ID = new StringQualifier("_");
    public final Koin container;
    public final HashSet<Qualifier> scopeIds = new HashSet<>();
    public final Map<String, Scope> scopesById = new ConcurrentHashMap<>();
    public final Scope rootScope;

    public ScopeRegistry(Koin container) {
        this.container = container;
        // The root scope uses qualifier ROOT_ID and id "_", and the true argument marks it as the
        // root scope.
        rootScope = new Scope(ROOT_ID, "_", true, container);
        // Registering under both qualifier and id means lookups by either find the root scope.
        scopeIds.add(rootScope.getScopeQualifier());
        scopesById.put(rootScope.getId(), rootScope);
    }
}
