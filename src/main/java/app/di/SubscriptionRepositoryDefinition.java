/*
 * A Koin definition function that resolves the SubscriptionDataSource from the receiving scope and
 * wraps it in a new SubscriptionRepository. Its arguments are plain Objects that are cast and
 * null-checked first, so a wrong or missing receiver fails before any dependency is resolved.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import image.SubscriptionDataSource;
import image.SubscriptionRepository;

public final class SubscriptionRepositoryDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final SubscriptionRepositoryDefinition INSTANCE = new SubscriptionRepositoryDefinition();

    public SubscriptionRepositoryDefinition() {
        super(2);
    }

    @Override // Function2
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters are only null-checked; nothing from them reaches the repository.
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // A SubscriptionDataSource must be resolvable from this scope. SubscriptionDataSourceDefinition
        // builds one from the Context and PurchasesUpdatedListener.
        SubscriptionDataSource dataSource = (SubscriptionDataSource) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionDataSource.class), null, null);
        // Each invocation builds a new repository around the resolved source.
        return new SubscriptionRepository(dataSource);
    }
}
