/*
 * Shows a centred, non-cancelable error popup whose image and texts switch to a server-error
 * variant when errorType is 2. ErrorBindingInflater inflates the binding lazily on the first
 * getBinding call, and onCreateView and onViewCreated share it. Back press and outside taps are
 * disabled, so the vGoSetting view wired to ErrorPopupCloseListener is the control set here to
 * close it.
 */
package app.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;
import databinding.ErrorPopupBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import ixvelio.app.remove.R;

public final class ErrorPopupFragment extends DialogFragment {
    public static final int DEFAULT_VALUE;
    /**
     * The host sets this before the view is created. A value of 2 selects the server-error
     * content, and any other value, such as the default 1, keeps the layout's own content.
     */
    public int errorType = 1;
    public final Lazy viewBindingDelegate;

    static {
        DEFAULT_VALUE = 0;
    }

    public ErrorPopupFragment() {
        viewBindingDelegate = LazyKt.lazy(new ErrorBindingInflater());
    }

    // Inflates the layout and binds every required view, failing on the first missing one.
    private final class ErrorBindingInflater extends Lambda implements Function0 {
        ErrorBindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            View view = ErrorPopupFragment.this.getLayoutInflater().inflate(R.layout.error_popup, null, false);
            // missingId tracks the view being looked up, so a failed tvTitle lookup reports
            // tvTitle's resource name.
            int missingId = R.id.imgMain;
            ImageView imgMain = (ImageView) ViewBindings.findChildViewById(view, R.id.imgMain);
            if (imgMain != null) {
                missingId = R.id.tvContent;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                if (tvContent != null) {
                    missingId = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        missingId = R.id.vGoSetting;
                        LinearLayout vGoSetting = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vGoSetting);
                        if (vGoSetting != null) {
                            // Reached only when all four views exist, and the layout root must be
                            // a ConstraintLayout for the cast.
                            return new ErrorPopupBinding((ConstraintLayout) view, imgMain, tvContent, tvTitle, vGoSetting);
                        }
                    }
                }
            }
            // The message carries the missing view's full package:id/name.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final ErrorPopupBinding getBinding() {
        // The first call inflates the layout, and later calls return the same binding.
        return (ErrorPopupBinding) viewBindingDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created so the dialog picks up this theme and style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Non-cancelable, so back press and outside taps leave the popup open.
        setCancelable(false);
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read only here, so changing errorType after the view exists has no effect until the view
        // is recreated.
        if (this.errorType == 2) {
            getBinding().imgMain.setImageResource(R.drawable.ic_server_error);
            getBinding().tvTitle.setText(getString(R.string.popup_error_unknown_title));
            getBinding().tvContent.setText(getString(R.string.popup_error_unknown_body));
        }

        getBinding().vGoSetting.setOnClickListener(new ErrorPopupCloseListener(this));
    }
}
