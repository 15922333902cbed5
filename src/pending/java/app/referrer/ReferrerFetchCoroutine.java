package app.referrer;

import androidx.fragment.app.w_2;

import base.UnitValue;

import checks.NullChecks;

import continuation.Continuation;

import app.functions.TwoArgAction;

import stdlib.Results;

import suspend.DebugMetadata;
import suspend.SuspendBlock;

import ixvelio.app.remove.IxveLioApplication;

/**
 * The name recorded here must stay as shown.
 */
@DebugMetadata(c = "ixvelio.app.remove.IxveLioApplication$getAndSaveReferrer$1", f = "IxveLioApplication.kt", l = {}, m = "invokeSuspend")
public final class ReferrerFetchCoroutine extends SuspendBlock implements TwoArgAction {
    public final IxveLioApplication application;

    public ReferrerFetchCoroutine(IxveLioApplication application, Continuation<? super ReferrerFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.application = application;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        UnitValue unitValue = UnitValue.INSTANCE;
        new ReferrerFetchCoroutine(application, (Continuation) continuation).invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation<UnitValue> create(Object obj, Continuation<?> completion) {
        // obj is unused; the new block is bound to the same application.
        return (Continuation<UnitValue>) (Continuation) new ReferrerFetchCoroutine(application, (Continuation) completion);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        Results.checkResult(obj);
        IxveLioApplication application = this.application;
        // The field is read once; while it is unset, this fails as an uninitialised property.
        w_2 referrerClient = application.referrerClient;
        if (referrerClient == null) {
            NullChecks.throwUninitialized("referrerClient");
            throw null;
        }
        // The callback gets the application so it can reach the same client when setup ends.
        referrerClient.k(new ReferrerCallback(application));
        return UnitValue.INSTANCE;
    }
}
