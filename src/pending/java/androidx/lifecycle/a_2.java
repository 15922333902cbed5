/*
 * Abstract saved-state view model factory. It builds a state handle for a key from the registry's
 * restored bundle merged with default arguments. It attaches a SavedStateHandleController to the
 * registry and lifecycle, resolves the model from the factory's scope, and tags the model with the
 * controller. The subclass must be a ScopedStateViewModelFactory, since c casts this to that type.
 * b lets a reused model's controller attach again.
 */
package androidx.lifecycle;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import params.ViewModelRequest;

import scopes.Scope;

import viewmodel.SavedStateParameters;
import viewmodel.ScopedStateViewModelFactory;

public abstract class a_2 extends f0_2.b_2 {
    public final androidx.savedstate.a_2 a;
    public final i_2 b;
    public final Bundle c;

    public a_2(androidx.savedstate.c_2 owner, Bundle bundle) {
        a = owner.e();
        b = owner.a();
        c = bundle;
    }

    @Override
    public final <T extends e0_2> T a(Class<T> modelClass) {
        // Local and anonymous classes have no canonical name. The name is used as the saved-state
        // key, so each class gets one slot.
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return c(canonicalName, modelClass);
    }

    @Override
    public void b(e0_2 viewModel) {
        androidx.savedstate.a_2 savedStateRegistry = this.a;
        i_2 lifecycle = this.b;

        SavedStateHandleController controller =
                (SavedStateHandleController) viewModel.a("androidx.lifecycle.savedstate.vm.tag");

        // Models not built by c lack the tag and are skipped; a controller whose z flag is already
        // set is left alone.
        if (controller != null) {
            boolean z = controller.z;
            if (!z) {
                controller.a(savedStateRegistry, lifecycle);
                SavedStateHandleController.g(savedStateRegistry, lifecycle);
            }
        }
    }

    @Override
    public final <T extends e0_2> T c(String key, Class<T> modelClass) {
        androidx.savedstate.a_2 savedStateRegistry = this.a;
        i_2 lifecycle = this.b;
        Bundle defaultArgs = this.c;
        Bundle restoredState = savedStateRegistry.a(key);
        Class[] supportedClasses = c0_2.e;
        c0_2 handle;
        // With no restored state and no defaults, the handle starts empty.
        if (restoredState == null && defaultArgs == null) {
            handle = new c0_2();
        } else {
            HashMap map = new HashMap<>();
            // Defaults go in first, and restored values are added afterwards, so they overwrite
            // matching keys: default id=1 plus restored id=5 yields id=5.
            if (defaultArgs != null) {
                for (String argKey : defaultArgs.keySet()) {
                    map.put(argKey, defaultArgs.get(argKey));
                }
            }
            if (restoredState == null) {
                handle = new c0_2(map);
            } else {
                ArrayList keys = restoredState.getParcelableArrayList("keys");
                ArrayList values = restoredState.getParcelableArrayList("values");
                // Keys and values are parallel lists; a missing list or a size mismatch such as 3
                // keys against 2 values throws.
                if (keys == null || values == null || keys.size() != values.size()) {
                    throw new IllegalStateException("Invalid bundle passed as restored state");
                }
                for (int i = 0; i < keys.size(); i++) {
                    // Each key is cast to String, so a non-String key throws ClassCastException.
                    map.put((String) keys.get(i), values.get(i));
                }
                handle = new c0_2(map);
            }
        }
        SavedStateHandleController controller = new SavedStateHandleController(key, handle);
        // The controller is attached before the model exists, so the handle is registered even if
        // model creation then fails.
        controller.a(savedStateRegistry, lifecycle);
        SavedStateHandleController.g(savedStateRegistry, lifecycle);
        // This cast throws ClassCastException for any subclass that is not a
        // ScopedStateViewModelFactory.
        ScopedStateViewModelFactory factory = (ScopedStateViewModelFactory) this;
        Scope scope = factory.scope;
        ViewModelRequest request = factory.request;
        // The scope builds the model from the request's class and qualifier, receiving this
        // factory and the new handle as parameters.
        e0_2 viewModel = (e0_2) scope.get(request.modelClass, request.qualifier, new SavedStateParameters(factory, handle));
        // Storing the controller under this tag is what lets b find it later.
        viewModel.c("androidx.lifecycle.savedstate.vm.tag", controller);
        return (T) viewModel;
    }
}
