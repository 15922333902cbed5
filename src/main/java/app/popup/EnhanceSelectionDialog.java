/*
 * Presents a bottom sheet that offers a free and a pro enhancement option. A lazy binding inflates
 * the layout once and checks that each required child view exists, throwing with the name of the
 * first one that is missing. onCreateDialog supplies a BottomSheetDialog with its own style, and
 * onCreateView returns the binding root. onViewCreated attaches click listeners to the two icon
 * views and logs a launch event, so the event is logged again whenever the view is recreated.
 */
package app.popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.AppContext;
import analytics.AnalyticsHolder;
import app.databinding.EnhanceSelectionBinding;
import app.remove.slider.EnhanceClickListener;
import app.remove.slider.OtherObjectTypeClickListener;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class EnhanceSelectionDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_STATE = 0;
    public Function0<Unit> onFreeSelected;
    public Function0<Unit> onProSelected;
    /**
     * The id variable is reassigned before each lookup so that, on failure, it holds the view that
     * was missing; the nested checks build the binding only when all twelve children are present,
     * and Lazy caches that one binding for every later getBinding call.
     */
    public final Lazy binding = LazyKt.lazy(() -> {
        View view = getLayoutInflater().inflate(R.layout.download_enhance_image_selection_dialog, null, false);
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(view, R.id.divider2);
            if (divider2 != null) {
                id = R.id.ivBestIcon;
                ImageView ivBestIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBestIcon);
                if (ivBestIcon != null) {
                    id = R.id.ivIcon;
                    ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
                    if (ivIcon != null) {
                        id = R.id.ivProBadge;
                        ImageView ivProBadge = (ImageView) ViewBindings.findChildViewById(view, R.id.ivProBadge);
                        if (ivProBadge != null) {
                            id = R.id.textBestQuality;
                            TextView textBestQuality = (TextView) ViewBindings.findChildViewById(view, R.id.textBestQuality);
                            if (textBestQuality != null) {
                                id = R.id.textDescriptionBest;
                                TextView textDescriptionBest = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.textDescriptionBest);
                                if (textDescriptionBest != null) {
                                    id = R.id.textDescriptionFree;
                                    TextView textDescriptionFree = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.textDescriptionFree);
                                    if (textDescriptionFree != null) {
                                        id = R.id.textFree;
                                        TextView textFree = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.textFree);
                                        if (textFree != null) {
                                            id = R.id.tvFreeBadge;
                                            TextView tvFreeBadge = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tvFreeBadge);
                                            if (tvFreeBadge != null) {
                                                id = R.id.vFree;
                                                ConstraintLayout vFree = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                        R.id.vFree);
                                                if (vFree != null) {
                                                    id = R.id.vPro;
                                                    ConstraintLayout vPro = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                            R.id.vPro);
                                                    if (vPro != null) {
                                                        return new EnhanceSelectionBinding((ConstraintLayout) view, divider,
                                                                divider2, ivBestIcon, ivIcon, ivProBadge, textBestQuality,
                                                                textDescriptionBest, textDescriptionFree, textFree,
                                                                tvFreeBadge, vFree, vPro);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName converts the stored id into a
        // readable name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });

    public EnhanceSelectionDialog() {
        super();
    }

    /**
     * The first call triggers inflation through the fragment's layout inflater, so it belongs in
     * or after onCreateView, once the fragment has a host.
     */
    public final EnhanceSelectionBinding getBinding() {
        return (EnhanceSelectionBinding) this.binding.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = this.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The listeners go on the two icon views, not on the vFree and vPro rows, and both come
        // from the app.remove.slider package rather than from this package's classes of the same
        // name.
        this.getBinding().ivBestIcon.setOnClickListener(new EnhanceClickListener(this, 1));
        this.getBinding().ivIcon.setOnClickListener(new OtherObjectTypeClickListener(this, 1));
        Bundle params = new Bundle();
        // Unlike the listener classes, this path gets the analytics instance through
        // AnalyticsHolder.get with the application context instead of the inline double-checked
        // creation.
        AnalyticsHolder.get(AppContext.INSTANCE.getAppContext()).logEvent("POPUP_ENHANCE_SELECT_TIER_LAUNCH", params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Only forwards to the superclass; no selection callback runs when the sheet is dismissed.
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Supplying the dialog here applies ActionSheetStyle to the sheet; requireContext throws
        // if the fragment is not attached.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(this.requireContext(), R.style.ActionSheetStyle);
    }
}
