/*
 * Returns the shared SharedInstance.INSTANCE object to Koin instead of building a new one.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SharedInstanceAltDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final SharedInstanceAltDefinition INSTANCE = new SharedInstanceAltDefinition();

    public SharedInstanceAltDefinition() {
        // Arity two matches the Scope and ParametersHolder that Koin supplies.
        super(2);
    }

    @Override // Function2
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Returns the same static object as SharedInstanceDefinition, so bindings using either one
        // resolve to one identical instance.
        return SharedInstance.INSTANCE;
    }
}
