/*
 * Shows a colored message banner over an activity and removes it again with a fade. Builder
 * collects the message, type, icon and three callbacks; the constructor checks them and turns the
 * type into a color resource. show builds a SnackMessageView, attaches it to the given root or the
 * window's decor view, loads the fade animations, registers a layout listener and fires onShown.
 * dismiss fades the view out and detaches it. show must run first, since dismiss reads rootView,
 * exitAnimation and snackView, all set in show.
 */
package app.remove.slider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import util.GlobalLayoutListener;

import ixvelio.app.remove.R;

public final class SnackBar {
    /**
     * Fade-in loaded by show, with its duration set to 100 ms.
     */
    public Animation enterAnimation;
    public Animation exitAnimation;
    /**
     * The view the banner is added to; it stays null if show found no root, and dismiss then
     * throws.
     */
    public ViewGroup rootView;
    public Function0<Unit> onShown;
    public Function0<Unit> onCloseAction;
    public Function0<Unit> onDismissed;
    public String message;
    /**
     * A color resource id from SnackTypeColors, not a color value; SnackMessageView resolves it.
     */
    public int color;
    public int icon;
    /**
     * Created once per snack bar; dismiss removes any pending post of it from rootView so it
     * cannot run after a manual dismiss.
     */
    public final Runnable dismissTask = new DismissRunnable(this);
    public SnackMessageView snackView;

    public static final class Builder {
        public Function0<Unit> onCloseAction;
        public Function0<Unit> onDismissed;
        public Function0<Unit> onShown;
        /**
         * Zero means unset and makes the SnackBar constructor fail, so setType must be called with
         * 1, 2 or 3 before build.
         */
        public int type;
        /**
         * Must be set before build(); a null message makes the constructor throw.
         */
        public String message;
        /**
         * Icon used when the caller sets none.
         */
        public int icon = R.drawable.ic_info;

        public final SnackBar build() {
            return new SnackBar(this, null);
        }

        public final Builder setType(int type) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            return this;
        }
    }

    /**
     * Copies the builder fields, failing with UninitializedPropertyAccessException when message is
     * null or type is 0.
     */
    public SnackBar(Builder builder, DefaultConstructorMarker defaultConstructorMarker) {
        String message = builder.message;
        if (message != null) {
            this.message = message;
            this.icon = builder.icon;
            int type = builder.type;
            if (type == 0) {
                Intrinsics.throwUninitializedPropertyAccessException("type");
                throw null;
            }
            // E.g. type 1 gives R.color.red_900; a type other than 1, 2 or 3 throws inside
            // colorForType.
            this.color = SnackTypeColors.colorForType(type);
            this.onShown = builder.onShown;
            this.onCloseAction = builder.onCloseAction;
            this.onDismissed = builder.onDismissed;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("message");
        throw null;
    }

    public final void dismiss() {
        ViewGroup viewGroup = this.rootView;
        if (viewGroup != null) {
            // Cancels a still-pending dismissTask, so a banner closed by hand is not dismissed a
            // second time when the post comes due.
            viewGroup.removeCallbacks(this.dismissTask);
            Animation animation = this.exitAnimation;
            if (animation != null) {
                // The view is detached only when the fade-out ends, so it stays visible while
                // fading.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override // android.view.animation.Animation.AnimationListener
                    public void onAnimationRepeat(Animation anim) {
                    }

                    @Override // android.view.animation.Animation.AnimationListener
                    public void onAnimationStart(Animation anim) {
                    }

                    @Override // android.view.animation.Animation.AnimationListener
                    public void onAnimationEnd(Animation anim) {
                        SnackBar snackBar = SnackBar.this;
                        ViewGroup root = snackBar.rootView;
                        if (root != null) {
                            SnackMessageView snackMessageView = snackBar.snackView;
                            if (snackMessageView != null) {
                                // Removal reads rootView and snackView as they are when the
                                // animation ends, not when dismiss started.
                                root.removeView(snackMessageView);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                            throw null;
                        }
                    }
                });
                LinearLayout snackMessageView = this.snackView;
                if (snackMessageView != null) {
                    Animation exit = this.exitAnimation;
                    if (exit != null) {
                        // Returns right after starting the fade; the removal happens later in the
                        // listener above.
                        snackMessageView.startAnimation(exit);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("exitAnimation");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("exitAnimation");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }

    /**
     * viewGroup may be null, in which case the banner goes onto the activity window's decor view.
     */
    public final void show(Activity activity, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        SnackMessageView snackMessageView = new SnackMessageView(activity);
        // Each call makes a fresh view and overwrites snackView, so dismiss only reaches the most
        // recent one.
        this.snackView = snackMessageView;
        snackMessageView.setIcon(this.icon);
        snackMessageView = this.snackView;
        if (snackMessageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
            throw null;
        }
        snackMessageView.setMessage(this.message);
        snackMessageView = this.snackView;
        if (snackMessageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
            throw null;
        }
        snackMessageView.setColor(this.color);
        snackMessageView = this.snackView;
        if (snackMessageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
            throw null;
        }

        // Close button: dismisses the snack and then runs the close callback.
        final class CloseAction extends Lambda<Unit> implements Function0<Unit> {
            CloseAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                SnackBar.this.dismiss();
                Function0<Unit> callback = SnackBar.this.onCloseAction;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
        // The close button calls dismiss and then onCloseAction; onDismissed is not called on this
        // path, only from dismissTask.
        snackMessageView.setOnClosePressedListener(new CloseAction());
        if (viewGroup == null) {
            viewGroup = activity.getWindow() == null ? null : (ViewGroup) activity.getWindow().getDecorView();
            // Without a root, show returns before anything is attached or onShown runs, leaving
            // rootView null.
            if (viewGroup == null) {
                return;
            }
        }
        this.rootView = viewGroup;
        // Both animations come from AppCompat's stock fade resources.
        Animation loadAnimation = AnimationUtils.loadAnimation(activity, androidx.appcompat.R.anim.abc_fade_out);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(activity, \u2026mpat.R.anim.abc_fade_out)");
        this.exitAnimation = loadAnimation;
        Animation fadeIn = AnimationUtils.loadAnimation(activity, androidx.appcompat.R.anim.abc_fade_in);
        Intrinsics.checkNotNullExpressionValue(fadeIn, "loadAnimation(activity, \u2026ompat.R.anim.abc_fade_in)");
        this.enterAnimation = fadeIn;
        fadeIn.setDuration(100L);
        ViewGroup root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        snackMessageView = this.snackView;
        if (snackMessageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
            throw null;
        }
        // The view is added before the layout listener is registered on the same root.
        root.addView(snackMessageView);
        View layoutRoot = this.rootView;
        if (layoutRoot == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        ShowListener showListener = new ShowListener(this, activity);
        // ShowListener receives this snack bar and the activity and is wrapped in
        // GlobalLayoutListener on the root's view tree observer.
        layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(layoutRoot, (Function1) showListener));
        Function0<Unit> callback = this.onShown;
        if (callback != null) {
            // onShown runs synchronously at the end of show, after the view is added.
            callback.invoke();
        }
    }
}
