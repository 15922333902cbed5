/*
 * Hands Koin the shared SharedInstance.INSTANCE rather than creating anything.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SharedInstanceDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final SharedInstanceDefinition INSTANCE = new SharedInstanceDefinition();

    public SharedInstanceDefinition() {
        super(2);
    }

    @Override // Function2
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // These checks label the receiver as a single block; neither argument is used afterward.
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Every invocation yields that same static object, whatever scope or parameters are
        // passed.
        return SharedInstance.INSTANCE;
    }
}
