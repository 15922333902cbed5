package app.scope;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import di.Container;

import qualifier.Qualifier;
import qualifier.StringQualifier;

import scopes.Scope;

public final class ScopeRegistry {

    public static final ScopeRegistry EMPTY = null;
    public static final StringQualifier ROOT_ID = new StringQualifier("_");
    public final Container container;
    public final HashSet<Qualifier> scopeIds = new HashSet<>();
    public final Map<String, Scope> scopesById = new ConcurrentHashMap<>();
    public final Scope rootScope;

    /**
     * The root scope, with id "_", is put into both scopeIds and scopesById during construction,
     * so it can be found by qualifier or by id before any other scope is added.
     */
    public ScopeRegistry(Container container) {
        this.container = container;
        rootScope = new Scope(ROOT_ID, "_", true, container);
        scopeIds.add(rootScope.qualifier);
        scopesById.put(rootScope.id, rootScope);
    }
}
