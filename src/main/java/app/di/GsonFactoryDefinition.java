/*
 * Produces a Gson with GsonBuilder's default settings, which GsonConverterDefinition resolves from
 * the scope.
 */
package app.di;

import com.google.gson.GsonBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GsonFactoryDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final GsonFactoryDefinition INSTANCE = new GsonFactoryDefinition();

    public GsonFactoryDefinition() {
        // Arity two matches the Scope and ParametersHolder Koin passes; neither is used.
        super(2);
    }

    /**
     * Builds a fresh result of GsonBuilder().create() on every call. No instance is kept here.
     */
    @Override // Function2
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // No type adapters or naming policy are set, so JSON names must match Java field names
        // exactly.
        return new GsonBuilder().create();
    }
}
