/*
 * Shows a centred share dialog without a title bar, with close, share and exit controls.
 * ShareBindingInflater inflates the binding lazily on the first getBinding call in onCreateView,
 * and onViewCreated reuses it to attach listeners. The close and share buttons get listener
 * objects built with this fragment and kind 0. The exit button is hidden and given a
 * ShareDialogClickListener.
 */
package app.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;
import databinding.DialogShareBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.Unit;
import ixvelio.app.remove.R;

public final class ShareDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE;
    public Function0<Unit> onDismissAction;
    /**
     * Lazy binding created once per fragment instance, with the first getValue doing the
     * inflation.
     */
    public final Lazy viewBindingDelegate;

    static {
        DEFAULT_VALUE = 0;
    }

    public ShareDialogFragment() {
        // The inflater captures this fragment, so inflation waits until getBinding is first called
        // instead of running in the constructor.
        viewBindingDelegate = LazyKt.lazy(new ShareBindingInflater());
    }

    // Inflates the layout and binds every required view, failing on the first missing one.
    private final class ShareBindingInflater extends Lambda implements Function0 {
        ShareBindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated without a parent because onCreateView hands the root to the fragment to
            // attach.
            View view = ShareDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_share, null, false);
            // missingId names the lookup in progress, so a failed btnShare lookup reports
            // btnShare, and all eight views are required.
            int missingId = R.id.btnClose;
            ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnClose);
            if (btnClose != null) {
                missingId = R.id.btnExit;
                LinearLayout btnExit = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnExit);
                if (btnExit != null) {
                    missingId = R.id.btnShare;
                    LinearLayout btnShare = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnShare);
                    if (btnShare != null) {
                        missingId = R.id.ivShareImage;
                        ImageView ivShareImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivShareImage);
                        if (ivShareImage != null) {
                            missingId = R.id.tvCancel;
                            TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                            if (tvCancel != null) {
                                missingId = R.id.tvConfirm;
                                TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tvConfirm);
                                if (tvConfirm != null) {
                                    missingId = R.id.tvShareBody;
                                    TextView tvShareBody = (TextView) ViewBindings.findChildViewById(view, R.id.tvShareBody);
                                    if (tvShareBody != null) {
                                        missingId = R.id.tvShareTitle;
                                        TextView tvShareTitle = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tvShareTitle);
                                        if (tvShareTitle != null) {
                                            // Only reached when all eight views exist, and the
                                            // root must be a ConstraintLayout for the cast to
                                            // succeed.
                                            return new DialogShareBinding((ConstraintLayout) view, btnClose, btnExit, btnShare,
                                                    ivShareImage, tvCancel, tvConfirm, tvShareBody, tvShareTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The exception message carries the missing view's full package:id/name.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final DialogShareBinding getBinding() {
        // The cast is needed because the Lazy value is raw, and the first call triggers inflation
        // on the calling thread.
        return (DialogShareBinding) viewBindingDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title, paired with the centred dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog exists once onCreateDialog has run; the null checks allow the
        // fragment to be shown embedded without a window.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Unlike the other dialogs here there is no setCancelable call, so the DialogFragment
        // default of being cancelable applies.
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Close and share each get their own listener type constructed with this fragment and kind
        // 0, and their behaviour is defined in those classes.
        getBinding().btnClose.setOnClickListener(new TutorialSpotlightListener(this, 0));
        getBinding().btnShare.setOnClickListener(new TutorialDismissListener(this, 0));
        LinearLayout btnExit = getBinding().btnExit;
        // The exit button stays hidden, so the listener set below only matters if it is made
        // visible elsewhere.
        btnExit.setVisibility(View.GONE);

        // Visibility and listener are set independently, and the listener keeps a reference to
        // this fragment.
        getBinding().btnExit.setOnClickListener(new ShareDialogClickListener(this));
    }
}
