/*
 * A suspend block that sends the save-large-image request through the view model's call object. It
 * passes the session id, original image, preview image and mask base taken from the model. invoke
 * builds a fresh copy bound to the given continuation and runs its body directly. The body
 * rethrows a failed incoming result and otherwise returns what saveLargeImage returns.
 */
package editor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import ixvelio.app.remove.network.model.SaveLargeImageModel;

/**
 * Suspend block that asks the repository to save the image described by the model.
 */
@DebugMetadata(
        c = "ixvelio.app.remove.screen.editor.EditPhotoViewModel$saveImageFromServer$result$1",
        f = "EditPhotoViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveImageFromServerRequest extends SuspendLambda implements Function1<Object, Object> {
    public final EditPhotoViewModel viewModel;
    public final SaveLargeImageModel model;

    public SaveImageFromServerRequest(EditPhotoViewModel viewModel, SaveLargeImageModel model, Continuation<? super SaveImageFromServerRequest> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = viewModel;
        this.model = model;
    }

    @Override
    public Object invoke(Object continuation) {
        Continuation completion = (Continuation) continuation;
        // A new instance is made for each call, so each run gets its own continuation while
        // sharing the same view model and model.
        SaveImageFromServerRequest request = new SaveImageFromServerRequest(viewModel, model, completion);
        return request.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return viewModel.getCall().saveLargeImage(
                model.getSessionId(),
                model.getOriginalImage(),
                model.getPreviewImage(),
                model.getMaskBase()
        );
    }
}
