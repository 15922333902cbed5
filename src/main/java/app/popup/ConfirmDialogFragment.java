/*
 * Shows a modal confirmation dialog whose title, message and two button labels come from public
 * string fields that the caller sets before showing the fragment. A lazy binding inflates the view
 * tree once and checks that every required child exists. onCreateView hands the binding root to
 * the framework, and onViewCreated fills in the text and wires the two buttons. The cancel row
 * goes through EnhanceClickListener kind 0, which runs onCancel and then dismisses. The confirm
 * row is handed to a listener from another package. setCancelable(false) blocks back-press and
 * outside-touch cancellation, so the dialog closes through its buttons.
 */
package app.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.databinding.ConfirmDialogBinding;
import app.remove.slider.DetectedObjectTypeClickListener;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class ConfirmDialogFragment extends DialogFragment {
    public static final int DEFAULT_STATE = 0;
    public Function0<Unit> onConfirm;
    /**
     * Run before dismissal when the cancel row is tapped; may be null, in which case cancel only
     * dismisses.
     */
    public Function0<Unit> onCancel;
    /**
     * An empty title hides the title view instead of showing blank text; the other three strings
     * are set as they are, even when empty.
     */
    public String title = "";
    public String content = "";
    public String cancelText = "";
    public String confirmText = "";
    /**
     * id is reassigned before each lookup, so when a lookup returns null the exception names that
     * first missing view; the binding is built only when all six children are found.
     */
    public final Lazy binding = LazyKt.lazy(() -> {
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm, null, false);
        int id = R.id.tvCancel;
        TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
        if (tvCancel != null) {
            id = R.id.tvConfirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tvConfirm);
            if (tvConfirm != null) {
                id = R.id.tvContent;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                if (tvContent != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        id = R.id.vCancel;
                        LinearLayout vCancel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vCancel);
                        if (vCancel != null) {
                            id = R.id.vConfirm;
                            LinearLayout vConfirm = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vConfirm);
                            if (vConfirm != null) {
                                return new ConfirmDialogBinding((LinearLayout) view, tvCancel, tvConfirm, tvContent,
                                        tvTitle, vCancel, vConfirm);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the stored id into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });

    public ConfirmDialogFragment() {
        super();
    }

    /**
     * The first call inflates the layout through the fragment's inflater; later calls return the
     * same cached binding.
     */
    public final ConfirmDialogBinding getBinding() {
        return (ConfirmDialogBinding) this.binding.getValue();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle takes effect only if called before the dialog is created, which is why it sits
        // in onCreate rather than onCreateView.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Gives the dialog window the rounded background; this is skipped silently when
                // the dialog or its window is not yet available.
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }

        this.setCancelable(false);
        LinearLayout root = this.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (this.title.length() > 0) {
            this.getBinding().tvTitle.setText(this.title);
        }
        else {
            this.getBinding().tvTitle.setVisibility(View.GONE);
        }

        this.getBinding().tvContent.setText(this.content);
        this.getBinding().tvCancel.setText(this.cancelText);
        this.getBinding().tvConfirm.setText(this.confirmText);
        this.getBinding().vCancel.setOnClickListener(new EnhanceClickListener(this, 0));
        this.getBinding().vConfirm.setOnClickListener(new DetectedObjectTypeClickListener(this, 1));
    }
}
