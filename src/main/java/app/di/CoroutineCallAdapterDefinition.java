/*
 * Supplies a CoroutineCallAdapterFactory, which lets Retrofit service methods return Deferred;
 * AppModuleConfig registers it as a factory.
 */
package app.di;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CoroutineCallAdapterDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final CoroutineCallAdapterDefinition INSTANCE = new CoroutineCallAdapterDefinition();

    public CoroutineCallAdapterDefinition() {
        // Arity two matches the Scope and ParametersHolder that Koin passes in.
        super(2);
    }

    @Override // Function2
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        // Neither argument is used beyond these checks, which throw only on null.
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Creates a new CoroutineCallAdapterFactory, passing null as its only argument, on every call.
        return CoroutineCallAdapterFactory.create();
    }
}
