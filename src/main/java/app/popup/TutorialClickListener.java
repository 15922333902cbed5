/*
 * Dispatches clicks on tutorial and banner elements by the kind given at construction. Kind 0
 * opens the premium plan screen from a SaveFinishDialog. Kind 1 hides the auto-AI spotlight in
 * EditPhotoActivity, triggers the toolbar's auto-AI action and logs the click. Any other kind logs
 * a HomeActivity spotlight click, opens the add-photo popup, hides the banner and starts a job in
 * the view model scope that dismisses the current content.
 */
package app.popup;

import android.os.Bundle;
import android.view.View;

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
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class TutorialClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TutorialClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SaveFinishDialog dialog = (SaveFinishDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // requireContext throws if the dialog is detached; the source string records where
                // the premium screen was opened from.
                dialog.startActivity(PremiumPlanActivity.newIntent(dialog.requireContext(), "download_image_banner"));
                dialog.getBinding();
                break;
            }
            case 1: {
                EditPhotoActivity activity = (EditPhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Order is hide, then the toolbar action, then logging, so an exception in the
                // toolbar action means the event is never logged.
                activity.hideAutoAiSpotlight();
                EditPhotoBinding binding = activity.binding;
                // If binding has not been initialised, Kotlin's uninitialized-property exception
                // is thrown, and the throw null is unreachable.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.toolbar.clickAutoAi();
                Bundle params = new Bundle();
                // Double-checked creation of the shared analytics instance: the lock is taken only
                // while it is null.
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
                analytics.logEvent("TUTORIAL_VIEW_AUTO_AI_CLICK_SPOTLIGHT", params);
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
                analytics.logEvent("TUTORIAL_VIEW_ADD_PHOTO_CLICK_SPOTLIGHT", params);
                // The popup is shown before the banner is hidden and before the dismiss job
                // starts.
                activity.showAddPhotoPopup();
                activity.hideBanner();

                HomeViewModel viewModel = activity.getViewModel();
                // The job runs in the view model's scope, so it is tied to the view model's
                // lifetime rather than the activity's and is cancelled when that scope is cleared.
                CommonHelpers.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new HomeViewModel.DismissContentJob(viewModel, null), 3, null);
                break;
            }
        }

    }
}
