/*
 * Koin definition lambda that returns a new ImageStorage, with its receiver and parameters typed
 * as plain Object.
 */
package app.di;

import image.ImageStorage;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Typed Object-to-Object, so the compiler does not check what Koin passes in; the casts inside do
 * that at call time.
 */
public final class ImageStorageDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final ImageStorageDefinition INSTANCE = new ImageStorageDefinition();

    public ImageStorageDefinition() {
        super(2);
    }

    @Override // Function2
    public Object invoke(Object receiver, Object parameters) {
        // A receiver that is not a Koin Scope fails here with a ClassCastException.
        Scope scope = (Scope) receiver;
        // Throws at once if Koin passes a null scope or null parameters, before anything is built.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Needs nothing from the scope; each call makes a fresh ImageStorage, and the binding
        // decides how often this runs.
        return new ImageStorage();
    }
}
