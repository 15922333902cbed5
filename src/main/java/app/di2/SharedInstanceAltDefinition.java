package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SharedInstanceAltDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final SharedInstanceAltDefinition INSTANCE = new SharedInstanceAltDefinition();

    public SharedInstanceAltDefinition() {
        super(2);
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // Also returns SharedInstance.INSTANCE, so both definitions yield one and the same object.
        return SharedInstance.INSTANCE;
    }
}
