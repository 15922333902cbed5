/*
 * Runs a block through repeatOnLifecycle for any LifecycleOwner, releases items passed back
 * through ObjectCallback, and supplies an integer read from MeasurementFlags through FlagSupplier.
 * The static helper a() works on its own: it rejects INITIALIZED up front and returns at once for
 * a destroyed lifecycle. Otherwise it hands back either the coroutine suspension marker or Unit.
 * The two shared instances, y and z, carry no fields, so d and get behave the same on either one.
 */
package androidx.lifecycle;

import androidx.activity.ComponentActivity;

import app.service.FlagStore;
import app.service.FlagStores;
import app.service.FlagSupplier;


import flags.MeasurementFlags;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import media.ObjectCallback;
import media.ReleasableItem;

public final class a0_2 implements FlagSupplier, ObjectCallback {
    /**
     * Two instances of the same class with no instance state, so callers can use either
     * interchangeably.
     */
    public static final a0_2 y = new a0_2();
    public static final a0_2 z = new a0_2();

    /**
     * Rejects the INITIALIZED state with IllegalArgumentException. When the lifecycle's c field is
     * DESTROYED, returns Unit without running block. Otherwise returns COROUTINE_SUSPENDED if the
     * run suspended, else Unit. Works for any LifecycleOwner (activity or fragment).
     */
    public static final Object a(LifecycleOwner owner, Lifecycle.State state,
                                 Function2 block, Continuation<? super Unit> continuation) {
        // The suspension marker is kept so the result of repeatOnLifecycle can be checked against
        // it below.
        CoroutineSingletons coroutine_intercepted = CoroutineSingletons.COROUTINE_SUSPENDED;
        Lifecycle lifecycle = owner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");

        // The double negative is true only when state equals INITIALIZED.
        if (!(state != Lifecycle.State.INITIALIZED)) {
            throw new IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.".toString());
        } else if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            Object obj = RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, state, block, continuation);
            // Any result other than the suspension marker collapses to Unit, so callers only ever
            // see the marker or Unit.
            if (obj != coroutine_intercepted) {
                obj = Unit.INSTANCE;
            }
            if (obj == coroutine_intercepted) {
                return obj;
            }
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }

    /**
     * The object must be a ReleasableItem; any other type throws ClassCastException before release
     * runs.
     */
    @Override
    public final void d(Object object) {
        ((ReleasableItem) object).release();
    }

    @Override
    public final Object get() {
        FlagStore current = FlagStores.active;
        MeasurementFlags flags = MeasurementFlags.INSTANCE;
        // The cast narrows whatever value() returns to an int, which is then boxed because get
        // returns Object.
        return (int) flags.get().value();
    }
}
