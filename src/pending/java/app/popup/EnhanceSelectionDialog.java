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

import com.google.android.material.bottomsheet.b_2;

import app.AppContext;
import app.analytics.AnalyticsHolder;
import app.databinding.EnhanceSelectionBinding;
import app.remove.slider.EnhanceTierClickListener;
import app.remove.slider.OtherObjectTypeClickListener;
import app.util.CommonHelpers;
import app.util.LazyHelper;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

/**
 * Bottom sheet that offers the free and pro enhance tiers and logs its launch each time its view
 * is created.
 */
public final class EnhanceSelectionDialog extends b_2 {
    public static final int DEFAULT_STATE = 0;
    public Function0<Unit> onFreeSelected;
    public Function0<Unit> onProSelected;
    /**
     * The binding is inflated lazily once; a missing child throws with the resource name of the
     * first absent view.
     */
    public final Lazy binding = LazyHelper.lazy(() -> {
        View view = t().inflate(R.layout.download_enhance_image_selection_dialog, null, false);
        // id always holds the view being checked, so the thrown message points at the exact
        // missing ID.
        int id = R.id.divider;
        View divider = CommonHelpers.findChildViewById(view, R.id.divider);
        if (divider != null) {
            id = R.id.divider2;
            View divider2 = CommonHelpers.findChildViewById(view, R.id.divider2);
            if (divider2 != null) {
                id = R.id.ivBestIcon;
                ImageView ivBestIcon = (ImageView) CommonHelpers.findChildViewById(view, R.id.ivBestIcon);
                if (ivBestIcon != null) {
                    id = R.id.ivIcon;
                    ImageView ivIcon = (ImageView) CommonHelpers.findChildViewById(view, R.id.ivIcon);
                    if (ivIcon != null) {
                        id = R.id.ivProBadge;
                        ImageView ivProBadge = (ImageView) CommonHelpers.findChildViewById(view, R.id.ivProBadge);
                        if (ivProBadge != null) {
                            id = R.id.textBestQuality;
                            TextView textBestQuality = (TextView) CommonHelpers.findChildViewById(view, R.id.textBestQuality);
                            if (textBestQuality != null) {
                                id = R.id.textDescriptionBest;
                                TextView textDescriptionBest = (TextView) CommonHelpers.findChildViewById(view,
                                        R.id.textDescriptionBest);
                                if (textDescriptionBest != null) {
                                    id = R.id.textDescriptionFree;
                                    TextView textDescriptionFree = (TextView) CommonHelpers.findChildViewById(view,
                                            R.id.textDescriptionFree);
                                    if (textDescriptionFree != null) {
                                        id = R.id.textFree;
                                        TextView textFree = (TextView) CommonHelpers.findChildViewById(view,
                                                R.id.textFree);
                                        if (textFree != null) {
                                            id = R.id.tvFreeBadge;
                                            TextView tvFreeBadge = (TextView) CommonHelpers.findChildViewById(view,
                                                    R.id.tvFreeBadge);
                                            if (tvFreeBadge != null) {
                                                id = R.id.vFree;
                                                ConstraintLayout vFree = (ConstraintLayout) CommonHelpers.findChildViewById(view,
                                                        R.id.vFree);
                                                if (vFree != null) {
                                                    id = R.id.vPro;
                                                    ConstraintLayout vPro = (ConstraintLayout) CommonHelpers.findChildViewById(view,
                                                            R.id.vPro);
                                                    if (vPro != null) {
                                                        // Every one of the twelve child views must exist for
                                                        // the binding to be built.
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });

    public EnhanceSelectionDialog() {
        super();
    }

    public final EnhanceSelectionBinding getBinding() {
        return (EnhanceSelectionBinding) this.binding.getValue();
    }

    @Override
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = this.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void X(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The click handlers are attached to the two icon views, not to the vFree or vPro
        // containers.
        this.getBinding().ivBestIcon.setOnClickListener(new EnhanceTierClickListener(this, 1));
        this.getBinding().ivIcon.setOnClickListener(new OtherObjectTypeClickListener(this, 1));
        // The mask test is always true, so params is always a new empty Bundle and never null.
        Bundle params = (2 & 2) != 0 ? new Bundle() : null;
        // The launch event is logged every time the view is created, including after recreation.
        AnalyticsHolder.get(AppContext.INSTANCE).a.c(null, "POPUP_ENHANCE_SELECT_TIER_LAUNCH", params, false, true, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }

    @Override
    public Dialog u0(Bundle savedInstanceState) {
        return new com.google.android.material.bottomsheet.a_2(this.f0(), R.style.ActionSheetStyle);
    }
}
