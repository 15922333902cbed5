/*
 * Routes clicks by the kind given at construction to one of three targets. Kind 0 only dismisses a
 * ShareDialogFragment. Kind 1 hides the brush tutorial in EditPhotoActivity, logs a spotlight
 * click and then simulates a tap on the toolbar's brush view. Any other kind logs a HomeActivity
 * event, hides the banner, launches a content-dismiss job in the view model scope and asks the
 * view model for the next content.
 */
package app.popup;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;
import databinding.EditPhotoBinding;
import app.home.HomeViewModel;
import app.util.CommonHelpers;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class TutorialSpotlightListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TutorialSpotlightListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The target is cast to ShareDialogFragment but used only as a DialogFragment,
                // since dismiss is all this branch needs.
                DialogFragment dialog = (ShareDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 1: {
                EditPhotoActivity activity = (EditPhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideBrushTutorial();
                Bundle params = new Bundle();
                // Double-checked creation of the shared analytics instance: the lock is taken only
                // while it is still null.
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getName();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }

                FirebaseAnalytics analytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("TUTORIAL_VIEW_BRUSH_CLICK_SPOTLIGHT", params);
                // The binding is read after logging, so an uninitialised binding throws only after
                // the event has been sent.
                EditPhotoBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // performClick runs the brush view's own click listener, so the tool is selected
                // through the same path as a real tap.
                binding.toolbar.getBrushView().performClick();
                break;
            }
            default: {
                HomeActivity activity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle params = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getName();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }

                FirebaseAnalytics analytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(analytics);
                // Shares its event name with the home dismiss branch of TutorialDismissListener.
                analytics.logEvent("TUTORIAL_VIEW_ADD_PHOTO_CLICK_DISMISS", params);
                activity.hideBanner();

                HomeViewModel viewModel = activity.getViewModel();
                // launch returns without waiting for the job to finish, so checkAndShowNextContent
                // on the next line may run before the dismiss job has completed.
                CommonHelpers.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new HomeViewModel.DismissContentJob(viewModel, null), 3, null);
                activity.getViewModel().checkAndShowNextContent();
                break;
            }
        }

    }
}
