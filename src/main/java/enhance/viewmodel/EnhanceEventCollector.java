/*
 * Coroutine body that reacts to each EnhanceEvent for the enhance screen by updating that
 * activity's views and dialogs. invoke builds a fresh copy through create, which stores the event
 * in value, and then runs invokeSuspend, which branches on the event singleton. Loading and Loaded
 * toggle the touch-blocking view, and Loaded may also inflate the tutorial stub. Saving, error,
 * retry and face events call activity methods or show a dialog, while Idle and Pending change
 * nothing. A null activity.binding or an unassigned faceController throws when a branch that reads
 * it runs.
 */
package enhance.viewmodel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.popup.CommonDialogFragment;
import app.service.ActivityUtils;
import databinding.ActivityEnhanceImageBinding;
import events.EnhanceEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.enhance.FacesController;

@DebugMetadata(c = "ixvelio.app.remove.screen.enhance.EnhanceImageActivity$setupEvent$1", f = "EnhanceImageActivity.kt", l = {}, m = "invokeSuspend")
public final class EnhanceEventCollector extends SuspendLambda implements Function2<Object, Object, Object>
{
    // Event being handled; create sets it on each new instance, and the constructor leaves it
    // unset.
    public Object value;
    public final EnhanceImageActivity activity;

    // Arity 2 matches the Function2 shape of event plus continuation.
    public EnhanceEventCollector(final EnhanceImageActivity activity, final Continuation<? super EnhanceEventCollector> continuation) {
        super(2, (Continuation)continuation);
        this.activity = activity;
    }

    @Override
    public Object invoke(final Object value, final Object completion) {
        // Each event runs on its own new instance, so one event's value never leaks into another;
        // Unit is passed as the successful resume result.
        return ((EnhanceEventCollector)(Continuation)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        final EnhanceEventCollector collector = new EnhanceEventCollector(this.activity, (Continuation)continuation);
        collector.value = value;
        return (Continuation<Unit>)(Continuation)collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // A failed resume rethrows here before any view is touched.
        ResultKt.throwOnFailure(result);
        final EnhanceEvent event = (EnhanceEvent)this.value;
        if (Intrinsics.areEqual(event, EnhanceEvent.Loading.INSTANCE)) {
            final ActivityEnhanceImageBinding binding = this.activity.binding;
            // Throws if the activity's binding is null instead of skipping the update.
            Intrinsics.checkNotNull(binding);
            final View blockView = binding.blockView;
            Intrinsics.checkNotNullExpressionValue(blockView, "binding.blockView");
            // The block view stops touches while loading and the retry button
            // is hidden.
            blockView.setVisibility(View.VISIBLE);
            final ActivityEnhanceImageBinding binding2 = this.activity.binding;
            Intrinsics.checkNotNull(binding2);
            final View btnRetry = binding2.btnRetry;
            Intrinsics.checkNotNullExpressionValue(btnRetry, "binding.btnRetry");
            btnRetry.setVisibility(View.GONE);
        }
        else if (Intrinsics.areEqual(event, EnhanceEvent.Loaded.INSTANCE)) {
            final ActivityEnhanceImageBinding binding3 = this.activity.binding;
            Intrinsics.checkNotNull(binding3);
            final View blockView2 = binding3.blockView;
            Intrinsics.checkNotNullExpressionValue(blockView2, "binding.blockView");
            blockView2.setVisibility(View.GONE);
            ActivityUtils.onContentLoaded(this.activity);
            final EnhanceImageActivity host = this.activity;
            // Reading the application singleton before it is assigned throws rather than falling
            // back to default preferences.
            final Context instance = IxveLioApplication.instance;
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            // The tutorial is skipped only once both tutorials have been shown.
            if (instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", false)) {
                final Context instance2 = IxveLioApplication.instance;
                if (instance2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                // Only this return skips the tutorial; for example, slider shown true and models
                // shown false falls through and inflates the stub.
                if (instance2.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", false)) {
                    return Unit.INSTANCE;
                }
            }
            final ActivityEnhanceImageBinding binding4 = host.binding;
            Intrinsics.checkNotNull(binding4);
            // The listener is attached before inflate so that it sees this inflation.
            binding4.tutorialStub.setOnInflateListener(new TutorialInflateListener(host));
            // A ViewStub can be inflated only once, so inflation is skipped when tutorialView
            // already holds a view.
            if (host.tutorialView == null) {
                final ActivityEnhanceImageBinding binding5 = host.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.tutorialStub.inflate();
            }
        }
        else if (Intrinsics.areEqual(event, EnhanceEvent.Error.INSTANCE)) {
            this.activity.showError();
        }
        else if (Intrinsics.areEqual(event, EnhanceEvent.ShowRetry.INSTANCE)) {
            this.activity.showRetry();
        }
        else if (!Intrinsics.areEqual(event, EnhanceEvent.Idle.INSTANCE)) {
            if (!Intrinsics.areEqual(event, EnhanceEvent.Pending.INSTANCE)) {
                if (Intrinsics.areEqual(event, EnhanceEvent.Saving.INSTANCE)) {
                    // The loading text is read from resources on each Saving event.
                    final String string = this.activity.getString(R.string.popup_loading_save_image);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_save_image)");
                    this.activity.showLoading(string);
                }
                else if (Intrinsics.areEqual(event, EnhanceEvent.SaveError.INSTANCE)) {
                    // A failed save uses the same error display as the Error event.
                    this.activity.showError();
                }
                else if (Intrinsics.areEqual(event, EnhanceEvent.HideLoading.INSTANCE)) {
                    this.activity.hideLoading();
                }
                else if (Intrinsics.areEqual(event, EnhanceEvent.Saved.INSTANCE)) {
                    this.activity.hideLoading();
                    final EnhanceImageActivity host = this.activity;
                    // savedImageUri is read from the view model at the moment Saved arrives, and
                    // the two empty strings are passed as they are.
                    host.openResult(host.getViewModel().savedImageUri, "", "");
                }
                else if (Intrinsics.areEqual(event, EnhanceEvent.NoFaceDetected.INSTANCE)) {
                    final EnhanceImageActivity host = this.activity;
                    // Every option label is recolored to ink400 before the dialog is shown.
                    for (final TextView next : host.optionViews) {
                        next.setTextColor(ContextCompat.getColor(host, R.color.ink400));
                    }
                    final String string = this.activity.getString(R.string.popup_no_detected_faces_body);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_no_detected_faces_body)");
                    final NoFacesDialogAction action = new NoFacesDialogAction(this.activity);
                    final CommonDialogFragment dialog = new CommonDialogFragment();
                    dialog.title = "";
                    dialog.message = string;
                    dialog.title = "";
                    dialog.secondaryAction = null;
                    // The OK action is the only button; it just dismisses the dialog, and the
                    // secondary action stays null.
                    dialog.primaryAction = action;
                    // Non-cancelable, so back presses and outside touches do not close the dialog;
                    // only the button does.
                    dialog.setCancelable(false);
                    dialog.onDismissCallback = null;
                    dialog.gravity = Gravity.CENTER;
                    dialog.iconRes = null;
                    // Shown with a null tag, so no fragment lookup key is set.
                    dialog.show(this.activity.getSupportFragmentManager(), null);
                }
                else if (Intrinsics.areEqual(event, EnhanceEvent.ResetFaces.INSTANCE)) {
                    final FacesController controller = this.activity.faceController;
                    // An unassigned faceController throws here instead of skipping the reset.
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("faceController");
                        throw null;
                    }
                    // Faces are cleared before the view model reloads the starting bitmap.
                    controller.clear();
                    this.activity.getViewModel().loadInitialBitmap();
                }
            }
        }
        // Unit is returned for every event, including ones that match no branch.
        return Unit.INSTANCE;
    }
}
