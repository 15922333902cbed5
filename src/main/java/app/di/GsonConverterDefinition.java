/*
 * Wraps the scope's Gson in a GsonConverterFactory, which RetrofitDefinition then adds to the
 * Retrofit builder.
 */
package app.di;

import com.google.gson.Gson;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final GsonConverterDefinition INSTANCE = new GsonConverterDefinition();

    public GsonConverterDefinition() {
        // Arity two matches the Scope and ParametersHolder that Koin passes in.
        super(2);
    }

    @Override // Function2
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // A Gson must be resolvable from this scope. Each call wraps it in a new GsonConverterFactory.
        Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
        // The lookup above uses no qualifier or parameters, so it gets the unnamed Gson binding,
        // which AppModuleConfig ties to GsonFactoryDefinition.
        Intrinsics.checkNotNullParameter(gson, "gSon");
        return GsonConverterFactory.create(gson);
    }
}
