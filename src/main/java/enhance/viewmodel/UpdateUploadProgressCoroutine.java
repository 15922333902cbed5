/*
 * Coroutine body that publishes upload progress to the view model's uiState. It holds the view
 * model and a shared Ref.IntRef, and invokeSuspend reads the ref's element and wraps it in
 * UiState.UploadProgress. Because create passes the same ref to each new instance, the published
 * value is whatever the ref holds when the body runs, not when the coroutine was built.
 */
package enhance.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import ui.UiState;

@DebugMetadata(c = "ixvelio.app.remove.screen.enhance.EnhanceImageViewModel$updateUploadProgress$1", f = "EnhanceImageViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateUploadProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EnhanceImageViewModel viewModel;
    // Mutable box shared by reference; for example, if it holds 40 when one run executes and 55 at
    // a later run, the states published are 40 and then 55.
    public final Ref.IntRef progress;

    public UpdateUploadProgressCoroutine(final EnhanceImageViewModel viewModel, final Ref.IntRef progress, final Continuation<? super UpdateUploadProgressCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.viewModel = viewModel;
        this.progress = progress;
    }

    @Override
    public Object invoke(final Object value, final Object completion) {
        return ((UpdateUploadProgressCoroutine)(Continuation)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new UpdateUploadProgressCoroutine(this.viewModel, this.progress, (Continuation)continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // A failed resume throws here, so no progress state is posted.
        ResultKt.throwOnFailure(result);
        // The value is read at this moment, so earlier writes to the ref are not published.
        this.viewModel.uiState.setValue(new UiState.UploadProgress(this.progress.element));
        return Unit.INSTANCE;
    }
}
