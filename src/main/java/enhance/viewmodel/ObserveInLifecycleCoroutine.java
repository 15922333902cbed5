/*
 * Coroutine body with no effect. Each invocation builds a fresh instance from the continuation
 * alone, so the value passed to invoke or create is dropped. invokeSuspend only rethrows a failed
 * resume result and then returns Unit.
 */
package enhance.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ixvelio.app.remove.util.CommonKt$observeInLifecycle$1", f = "Common.kt", l = {}, m = "invokeSuspend")
public final class ObserveInLifecycleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ObserveInLifecycleCoroutine(final Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public Object invoke(final Object value, final Object completion) {
        return ((ObserveInLifecycleCoroutine)(Continuation)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        // No state is copied into the new instance; the value argument is not stored.
        return (Continuation<Unit>)(Continuation)new ObserveInLifecycleCoroutine(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Throwing on a failed result is the only work the body does.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
