/*
 * Suspend block that starts an install-referrer connection on the application's client, with
 * ReferrerCallback handling the result. invokeSuspend never suspends: it checks the incoming
 * result, fails if the client field is unset, starts the connection and returns Unit at once. The
 * referrer arrives later through the callback. invoke ignores its scope argument, builds a fresh
 * instance bound to the same application and runs invokeSuspend directly on the calling thread, so
 * any exception reaches the caller.
 */
package app.referrer;

import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import ixvelio.app.remove.IxveLioApplication;

@DebugMetadata(c = "ixvelio.app.remove.IxveLioApplication$getAndSaveReferrer$1", f = "IxveLioApplication.kt", l = {}, m = "invokeSuspend")
public final class ReferrerFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IxveLioApplication application;

    public ReferrerFetchCoroutine(IxveLioApplication application, Continuation<? super ReferrerFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.application = application;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Unit unitValue = Unit.INSTANCE;
        // Passing Unit as the result means throwOnFailure in invokeSuspend never finds a failure
        // on this path.
        new ReferrerFetchCoroutine(application, (Continuation) continuation).invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // value is unused; the new block is bound to the same application.
        return (Continuation<Unit>) (Continuation) new ReferrerFetchCoroutine(application, (Continuation) completion);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the stored exception if the resumed result holds a failure, before any client
        // access.
        ResultKt.throwOnFailure(result);
        IxveLioApplication application = this.application;
        InstallReferrerClient referrerClient = application.referrerClient;
        if (referrerClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
            throw null;
        }
        // startConnection returns without waiting, and setup or disconnect is reported to the new
        // ReferrerCallback, which stores the referrer and closes this same client.
        referrerClient.startConnection(new ReferrerCallback(application));
        return Unit.INSTANCE;
    }
}
