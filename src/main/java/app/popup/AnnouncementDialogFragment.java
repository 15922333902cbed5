/*
 * Shows a centred announcement dialog without a title bar, 80% of the screen width, with a close
 * button and a primary button. AnnouncementBindingInflater builds the view binding lazily the
 * first time getBinding is called, and onCreateView and onViewCreated share it. The host sets the
 * two Function0 fields before showing the dialog. The primary button's DispatchClickListener (kind
 * 0) runs one of them and then dismisses, and cancelling the dialog runs the other through
 * onCancel.
 */
package app.popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.remove.slider.DialogClickListener;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;
import databinding.EnhanceImageAnnouncementDialogBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.Unit;
import ixvelio.app.remove.R;

public final class AnnouncementDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Null until the host assigns it, and onCancel invokes it only when set.
     */
    public Function0<Unit> onConfirmAction;
    /**
     * Read by DispatchClickListener kind 0 before it dismisses, and when null the primary button
     * only dismisses.
     */
    public Function0<Unit> onCancelAction;
    /**
     * Kotlin Lazy holding the binding: it is computed on the first getValue and the same binding
     * is returned for the life of this fragment instance.
     */
    public final Lazy viewBindingDelegate;

    static {
        DEFAULT_VALUE = 0;
    }

    public AnnouncementDialogFragment() {
        // The inflater is an inner class capturing this fragment, so the layout inflater is only
        // read when the binding is first requested, not during construction.
        viewBindingDelegate = LazyKt.lazy(new AnnouncementBindingInflater());
    }

    // Inflates the layout and binds every required view, failing on the first missing one.
    private final class AnnouncementBindingInflater extends Lambda implements Function0 {
        AnnouncementBindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated with no parent and attachToRoot false, because onCreateView returns the
            // root for the fragment to attach.
            View view = AnnouncementDialogFragment.this.getLayoutInflater()
                    .inflate(R.layout.enhance_image_announcement_dialog, null, false);
            // missingId is set before each lookup, so a failed lookup still names the first absent
            // view. For example, if ivBefore is absent the chain stops with missingId =
            // R.id.ivBefore and the exception names it.
            int missingId = R.id.ibClose;
            ImageButton ibClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibClose);
            if (ibClose != null) {
                missingId = R.id.ivAfter;
                ImageView ivAfter = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAfter);
                if (ivAfter != null) {
                    missingId = R.id.ivBefore;
                    ImageView ivBefore = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBefore);
                    if (ivBefore != null) {
                        missingId = R.id.ivThumb;
                        ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(view, R.id.ivThumb);
                        if (ivThumb != null) {
                            missingId = R.id.layoutImage;
                            LinearLayout layoutImage = (LinearLayout) ViewBindings.findChildViewById(view,
                                    R.id.layoutImage);
                            if (layoutImage != null) {
                                missingId = R.id.tvMessage;
                                TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                                if (tvMessage != null) {
                                    missingId = R.id.vPrimary;
                                    AppCompatButton vPrimary = (AppCompatButton) ViewBindings.findChildViewById(view,
                                            R.id.vPrimary);
                                    if (vPrimary != null) {
                                        // Reached only when all seven lookups succeed, and the
                                        // layout root must be a ConstraintLayout for the cast.
                                        return new EnhanceImageAnnouncementDialogBinding((ConstraintLayout) view, ibClose,
                                                ivAfter, ivBefore, ivThumb, layoutImage, tvMessage, vPrimary);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the id's package:id/name form for the exception message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final EnhanceImageAnnouncementDialogBinding getBinding() {
        // The cast is needed because the Lazy field is raw, and the first call inflates on the
        // calling thread.
        return (EnhanceImageAnnouncementDialogBinding) viewBindingDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateDialog, which builds the dialog with this theme, and onCreate
        // precedes it in the fragment lifecycle.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog, and a dialog's window can
        // be null, hence both checks.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Back press and outside taps then cancel the dialog, which reaches onCancel below.
        setCancelable(true);
        ConstraintLayout root = getBinding().root;
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.getBinding().ibClose.setOnClickListener(new DialogClickListener(this, 1));
        this.getBinding().vPrimary.setOnClickListener(new DispatchClickListener(this, 0));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs only when the dialog is cancelled, not on a direct dismiss() such as the primary
        // button's.
        Function0<Unit> action = this.onConfirmAction;
        if (action != null) {
            action.invoke();
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base class builds the dialog with the CenterDialog theme set in onCreate, and its
        // window is sized here before the dialog is returned.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Example: a 1080 px wide screen gives 864 px; the cast truncates any fraction.
        if (window != null) {
            // 80% of the screen width, height wraps its content
            double proportion = 0.8;
            int algorithm = (int) (this.getResources().getDisplayMetrics().widthPixels * proportion);
            window.setLayout(algorithm, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

}
