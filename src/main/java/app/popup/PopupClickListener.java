/*
 * Handles clicks for three kinds of target, chosen by the integer given at construction. Kind 0
 * runs a SaveFinishDialog's other-feature callback if it is set. Kind 1 closes one of two
 * tutorials in EditPhotoActivity, depending on whether the tutorial overlay is visible, and logs
 * an analytics event for the one it closes. Any other kind dismisses a PopupWindow. The analytics
 * instance is shared through AnalyticsHolder and created on first use.
 */
package app.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;
import app.databinding.TutorialOverlayBinding;
import app.service.NetworkUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PopupClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SaveFinishDialog dialog = (SaveFinishDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getBinding();
                Function0<Unit> callback = dialog.onOtherFeatureCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            case 1: {
                EditPhotoActivity activity = (EditPhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // visible stays null when either the overlay binding or its tutorial view is
                // absent, so it can be true, false or null.
                TutorialOverlayBinding overlay = activity.tutorialBinding;
                View tutorialView;
                Boolean visible;
                if (overlay != null && (tutorialView = overlay.tutorialView) != null) {
                    visible = tutorialView.getVisibility() == View.VISIBLE;
                }
                else {
                    visible = null;
                }

                // The AI tutorial branch runs only when isTrue accepts visible; every other
                // outcome goes to the brush tutorial branch.
                if (NetworkUtilsKt.isTrue(visible)) {
                    Context context = IxveLioApplication.instance;
                    // If the application instance has not been set, Kotlin's
                    // uninitialized-property exception is thrown, and the throw null after it is
                    // never reached.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    // Records in the "snap_edit" preferences that the AI tutorial was shown; apply
                    // writes asynchronously, so the value may not be on disk when this method
                    // returns.
                    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("SHOWN_AI_TUTORIAL", true).apply();
                    Bundle params = new Bundle();
                    // Same double-checked creation: the lock is taken only while the shared
                    // instance is still null, and the second test keeps creation to one thread.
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
                    analytics.logEvent("TUTORIAL_VIEW_AUTO_AI_CLICK_BUTTON", params);
                    activity.hideAutoAiTutorial();
                }
                else {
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
                    analytics.logEvent("TUTORIAL_VIEW_BRUSH_CLICK_BUTTON", params);
                    // The brush branch logs and hides but writes no preference flag.
                    activity.hideBrushTutorial();
                }

                break;
            }
            default: {
                PopupWindow popupWindow = (PopupWindow) this.target;
                // In this branch the target is the popup window itself.
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                popupWindow.dismiss();
                break;
            }
        }

    }
}
