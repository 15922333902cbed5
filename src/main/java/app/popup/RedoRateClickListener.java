/*
 * Handles four clicks by index. Index 0 gives the rating dialog one star. Index 1 redoes in the
 * editor, trying history first and a drawn stroke second. Index 2 opens the premium plan screen
 * from home with a source extra. Any other value logs the settings rate event and shows a new
 * RatingDialogFragment. The history redo logs its session and image ids and then runs as a
 * coroutine on the IO dispatcher.
 */
package app.popup;

import com.google.firebase.FirebaseApp;
import analytics.AnalyticsHolder;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.Dispatchers;

import app.util.CommonHelpers;
import androidx.lifecycle.ViewModelKt;

import editor.EditPhotoViewModel;
import editor.RedoTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import databinding.EditPhotoBinding;
import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;
import views.DrawingContainer;

public final class RedoRateClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match what index selects, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;
    public final int index;

    public RedoRateClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter((RatingDialogFragment)target, "this$0");
                ((RatingDialogFragment)target).updateStars(1);
                break;
            case 1:
                Intrinsics.checkNotNullParameter((EditPhotoActivity)target, "this$0");
                // Redo checks history before strokes, the reverse of undo's order, so steps come
                // back in reverse of how they were undone. For example, with stroke S drawn after
                // history step H, undo removes S and then H. Redo then restores H first, and S
                // only once canRedo is false.
                if (((EditPhotoActivity) target).getViewModel().canRedo()) {
                    EditPhotoViewModel viewModel = ((EditPhotoActivity) target).getViewModel();
                    String sessionId = viewModel.sessionId;
                    String imageId = viewModel.imageId;
                    Bundle createEvent = new Bundle();
                    // Missing ids become empty strings, so both keys are always present in the
                    // event.
                    if (sessionId == null) sessionId = "";
                    createEvent.putString("session_id", sessionId);
                    if (imageId == null) imageId = "";
                    createEvent.putString("image_id", imageId);
                    // Creates the shared FirebaseAnalytics on first use. The inner null check
                    // keeps a waiting thread from replacing an instance that was just set.
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                FirebaseApp app = FirebaseApp.getInstance();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                            }
                        }
                    }
                    FirebaseAnalytics redoAnalytics = AnalyticsHolder.instance;
                    Intrinsics.checkNotNull(redoAnalytics);
                    redoAnalytics.logEvent("EDITOR_CLICK_REDO", createEvent);
                    // canRedo is checked again just before launching. The task runs on the IO
                    // dispatcher in the view model's scope and ends if that scope is cancelled.
                    if (viewModel.canRedo()) {
                        CommonHelpers.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new RedoTask(viewModel, null), 2, null);
                    }
                } else {
                    EditPhotoBinding binding = ((EditPhotoActivity) target).binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (binding.editorView.canRedoDrawing()) {
                        EditPhotoBinding binding2 = ((EditPhotoActivity) target).binding;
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
                        // Guards pop, so an empty undone stack is left alone.
                        if (!drawingView.undonePaths.isEmpty()) {
                            // Returns the last undone stroke to paths. For example, paths [A] with
                            // undonePaths [B] becomes paths [A, B] with undonePaths empty.
                            // invalidate then redraws the view, and onChanged notifies the owner.
                            drawingView.paths.add(drawingView.undonePaths.pop());
                            drawingView.invalidate();
                            Function0<Unit> changed = drawingView.onChanged;
                            if (changed != null) {
                                changed.invoke();
                            }
                        }
                    }
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter((HomeActivity)target, "this$0");
                Intent intent = new Intent((HomeActivity) target, PremiumPlanActivity.class);
                // Passes home_pro_icon under the key source, so the opened screen receives which
                // entry point opened it.
                intent.putExtra("source", "home_pro_icon");
                ((HomeActivity) target).startActivity(intent);
                break;
            default:
                Intrinsics.checkNotNullParameter((SettingActivity)target, "this$0");
                Bundle bundle = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics rateAnalytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(rateAnalytics);
                rateAnalytics.logEvent("SETTING_CLICK_RATE", bundle);
                // Each click builds a fresh dialog and shows it through the activity's fragment
                // manager under the tag RatingDialogFragment.
                RatingDialogFragment dialog = new RatingDialogFragment();
                dialog.show(((SettingActivity)target).getSupportFragmentManager(), "RatingDialogFragment");
                break;
        }
    }
}
