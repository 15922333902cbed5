/*
 * Handles three clicks by index. Index 0 submits the rating dialog: 5 stars opens the store
 * listing, 1 to 4 stars opens a feedback email, and 0 or below shows a toast. Both rating branches
 * store submitted_rating in the snap_edit preferences, run rateCallback and dismiss the dialog.
 * Index 1 undoes in the editor: the last drawn stroke goes first, otherwise an editor history step
 * is undone on a background coroutine. Any other index closes settings.
 */
package app.popup;

import com.google.firebase.FirebaseApp;
import analytics.AnalyticsHolder;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.Dispatchers;

import app.util.CommonHelpers;
import androidx.lifecycle.ViewModelKt;

import editor.EditPhotoViewModel;
import editor.UndoTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;
import views.DrawingContainer;
import databinding.EditPhotoBinding;

public final class RatingUndoClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match what index selects, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;
    public final int index;

    public RatingUndoClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter((RatingDialogFragment)target, "this$0");
                // The chosen star count picks the branch. For example, 5 opens the store, 3 sends
                // feedback email, and any value of 0 or below leaves the dialog open with a toast.
                int starSelected = ((RatingDialogFragment)target).rating;
                if (starSelected == 5) { // 5 stars, open the store listing
                    Bundle bundle = new Bundle();
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                FirebaseApp app = FirebaseApp.getInstance();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                            }
                        }
                    }
                    FirebaseAnalytics likeAnalytics = AnalyticsHolder.instance;
                    Intrinsics.checkNotNull(likeAnalytics);
                    likeAnalytics.logEvent("POPUP_RATE_APP_CLICK_LIKE", bundle);
                    // Tries the store app's scheme first. If no app handles it, the
                    // ActivityNotFoundException leads to the web listing instead.
                    try {
                        ((RatingDialogFragment)target).startActivity(
                                new Intent("android.intent.action.VIEW",
                                        Uri.parse("market://details?id=ixvelio.app.remove"))
                        );
                    } catch (ActivityNotFoundException e) {
                        ((RatingDialogFragment)target).startActivity(
                                new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.remove"))
                        );
                    }
                    Context context = IxveLioApplication.instance;
                    // The application instance must be set before any click, or this throws
                    // UninitializedPropertyAccessException naming instance.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    // apply() updates the preference in memory at once and writes it to disk in
                    // the background.
                    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_rating", true).apply();
                    // On the five-star path the callback runs after the store is opened and the
                    // flag is saved, and just before dismiss.
                    Function0<Unit> callback = ((RatingDialogFragment)target).rateCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    ((RatingDialogFragment)target).dismiss();
                } else if (starSelected > 0) {
                    Bundle bundle = new Bundle();
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                FirebaseApp app = FirebaseApp.getInstance();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                            }
                        }
                    }
                    FirebaseAnalytics dislikeAnalytics = AnalyticsHolder.instance;
                    Intrinsics.checkNotNull(dislikeAnalytics);
                    dislikeAnalytics.logEvent("POPUP_RATE_APP_CLICK_DISLIKE", bundle);
                    // On the lower-rating path the callback runs before the flag is saved and
                    // before the email is composed, the reverse of the five-star order.
                    Function0<Unit> callback = ((RatingDialogFragment)target).rateCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    Context context = IxveLioApplication.instance;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_rating", true).apply();
                    // requireContext throws IllegalStateException if the dialog is no longer
                    // attached, so the email step needs a live dialog.
                    Context emailContext = ((RatingDialogFragment)target).requireContext();
                    // Fills the placeholder in the subject string resource.
                    Object[] subjectArgs = {"2.2.0"};
                    String subject = ((RatingDialogFragment)target).getResources().getString(
                            R.string.rating_email_subject, subjectArgs);
                    Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.ratin…BuildConfig.VERSION_NAME)");
                    CommonHelpers.sendEmail(emailContext, "feedback@app.example", subject);
                    ((RatingDialogFragment)target).dismiss();
                } else {
                    // No dismiss here, so the user can pick a star and submit again.
                    Toast.makeText(((RatingDialogFragment)target).requireActivity(), R.string.popup_rating_toast_no_rating, Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter((EditPhotoActivity)target, "this$0");
                EditPhotoBinding binding = ((EditPhotoActivity)target).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Drawing undo takes priority. While canUndoDrawing is true, editor history is
                // left alone, so history steps are undone only after the strokes.
                if (binding.editorView.canUndoDrawing()) {
                    EditPhotoBinding binding2 = ((EditPhotoActivity)target).binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    DrawingContainer drawingBinding = binding2.editorView.binding;
                    if (drawingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SnapDrawingView drawingView = drawingBinding.drawingView;
                    // Guards pop, so an empty stroke stack is left alone.
                    if (!drawingView.paths.isEmpty()) {
                        // Moving the stroke onto undonePaths lets redo bring it back. For example,
                        // paths [A, B] becomes [A] and undonePaths becomes [B]. invalidate then
                        // redraws the view without B, and onChanged notifies the owner.
                        drawingView.undonePaths.add(drawingView.paths.pop());
                        drawingView.invalidate();
                        Function0<Unit> changed = drawingView.onChanged;
                        if (changed != null) {
                            changed.invoke();
                        }
                    }
                } else if (((EditPhotoActivity)target).getViewModel().hasHistory()) {
                    EditPhotoViewModel viewModel = ((EditPhotoActivity)target).getViewModel();
                    String sessionId = viewModel.sessionId;
                    String imageId = viewModel.imageId;
                    Bundle bundleOf = new Bundle();
                    // Missing ids are sent as empty strings, so both keys are always present in
                    // the event.
                    if (sessionId == null) sessionId = "";
                    bundleOf.putString("session_id", sessionId);
                    if (imageId == null) imageId = "";
                    bundleOf.putString("image_id", imageId);
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                FirebaseApp app = FirebaseApp.getInstance();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                            }
                        }
                    }
                    FirebaseAnalytics undoAnalytics = AnalyticsHolder.instance;
                    Intrinsics.checkNotNull(undoAnalytics);
                    undoAnalytics.logEvent("EDITOR_CLICK_UNDO", bundleOf);
                    // hasHistory is checked again just before launching. The undo runs on the IO
                    // dispatcher in the view model's scope, so it is cancelled if the view model
                    // is cleared.
                    if (viewModel.hasHistory()) {
                        CommonHelpers.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new UndoTask(viewModel, null), 2, null);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter((SettingActivity)target, "this$0");
                ((SettingActivity)target).finish();
                break;
        }
    }
}
