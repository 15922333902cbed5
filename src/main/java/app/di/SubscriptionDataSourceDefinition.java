/*
 * A Koin definition function that creates a SubscriptionDataSource from the Android Context of the
 * resolving scope and the PurchasesUpdatedListener bound in that scope. Its arguments arrive as
 * plain Object and are cast to Scope and ParametersHolder inside invoke.
 */
package app.di;

import com.android.billingclient.api.PurchasesUpdatedListener;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import image.SubscriptionDataSource;

public final class SubscriptionDataSourceDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final SubscriptionDataSourceDefinition INSTANCE = new SubscriptionDataSourceDefinition();

    public SubscriptionDataSourceDefinition() {
        super(2);
    }

    @Override // Function2
    public Object invoke(Object receiver, Object parameters) {
        // A receiver of any other type fails here with a ClassCastException.
        Scope scope = (Scope) receiver;
        // Throws if Koin passed a null receiver or null parameters, before any lookup runs.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Needs the Context from this scope and a PurchasesUpdatedListener that is resolvable from the same scope.
        return new SubscriptionDataSource(ModuleExtKt.androidContext(scope), (PurchasesUpdatedListener) scope.get(Reflection.getOrCreateKotlinClass(PurchasesUpdatedListener.class), null, null));
    }
}
