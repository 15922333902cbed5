/*
 * Presents a bottom sheet for choosing a download quality tier, driven by two arguments.
 * ARG_IMAGE_QUALITIES lists the ImageQuality names on offer; it enables the High and Best labels
 * and picks the pro badge image. ARG_SESSION_ID, read lazily and cached, tags the close analytics
 * event sent from onDismiss. AppConfig's available-tier flags decide separately which of the three
 * tier rows appear. Clicks go to listener objects that receive this dialog, and the High and Best
 * row listeners also get the parsed quality list.
 */
package app.popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import analytics.AnalyticsHolder;
import app.remove.slider.AutoAiClickListener;
import app.remove.slider.BrushClickListener;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;
import app.service.NetworkUtilsKt;
import kotlin.collections.CollectionsKt;
import databinding.DownloadImageSelectionDialogBinding;
import editor.ImageQuality;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import image.AppConfig;
import kotlin.jvm.internal.Lambda;
import app.AppContext;
import kotlin.Lazy;
import kotlin.Unit;
import ixvelio.app.remove.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class QualitySelectDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE;
    public Function0 onHighTierSelected;
    public Function0 onStandardTierSelected;
    public Function1 onTierSelected;
    /**
     * Cached after the first read, so arguments replaced afterwards do not change the id logged on
     * dismiss.
     */
    public final Lazy sessionIdDelegate;
    /**
     * Built once per dialog instance and reused, which is why onCreateView detaches the root from
     * any previous parent.
     */
    public final Lazy bindingDelegate;

    static {
        DEFAULT_VALUE = 0;
    }

    public QualitySelectDialog() {
        // Both providers are inner classes capturing this dialog, and neither touches arguments or
        // layout until its first getValue.
        sessionIdDelegate = LazyKt.lazy(new SessionIdProvider());
        bindingDelegate = LazyKt.lazy(new QualityBindingInflater());
    }

    // Reads the session id from the arguments, empty when absent.
    private final class SessionIdProvider extends Lambda implements Function0 {
        SessionIdProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The arguments are null when the dialog was created without them.
            Bundle bundle = QualitySelectDialog.this.getArguments();
            String sessionId;
            if (bundle == null) {
                sessionId = null;
            } else {
                // getString returns null when the key is missing or holds no string, and that null
                // falls through to the empty default below.
                sessionId = bundle.getString("ARG_SESSION_ID");
            }
            return sessionId == null ? "" : sessionId;
        }
    }

    // Inflates the layout and binds every required view, failing on the first missing one.
    private final class QualityBindingInflater extends Lambda implements Function0 {
        QualityBindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            View view = QualitySelectDialog.this.getLayoutInflater()
                    .inflate(R.layout.download_image_selection_dialog, null, false);
            // missingId is set before each of the 18 lookups so the exception names the first
            // absent view. For example, a missing ivProBadge stops the chain with missingId =
            // R.id.ivProBadge.
            int missingId = R.id.divider;
            // The dividers are bound as plain Views, so their concrete widget type in the layout
            // does not matter here.
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                missingId = R.id.divider2;
                View divider2 = ViewBindings.findChildViewById(view, R.id.divider2);
                if (divider2 != null) {
                    missingId = R.id.divider3;
                    View divider3 = ViewBindings.findChildViewById(view, R.id.divider3);
                    if (divider3 != null) {
                        missingId = R.id.ibClose;
                        ImageButton ibClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibClose);
                        if (ibClose != null) {
                            missingId = R.id.ivBestIcon;
                            ImageView ivBestIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBestIcon);
                            if (ivBestIcon != null) {
                                missingId = R.id.ivIcon;
                                ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
                                if (ivIcon != null) {
                                    missingId = R.id.ivIconStandard;
                                    ImageView ivIconStandard = (ImageView) ViewBindings.findChildViewById(view,
                                            R.id.ivIconStandard);
                                    if (ivIconStandard != null) {
                                        missingId = R.id.ivProBadge;
                                        ImageView ivProBadge = (ImageView) ViewBindings.findChildViewById(view,
                                                R.id.ivProBadge);
                                        if (ivProBadge != null) {
                                            missingId = R.id.textActionStandard;
                                            TextView textActionStandard = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.textActionStandard);
                                            if (textActionStandard != null) {
                                                missingId = R.id.textBestQuality;
                                                TextView textBestQuality = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.textBestQuality);
                                                if (textBestQuality != null) {
                                                    missingId = R.id.textDescriptionBest;
                                                    TextView textDescriptionBest = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.textDescriptionBest);
                                                    if (textDescriptionBest != null) {
                                                        missingId = R.id.textDescriptionHigh;
                                                        TextView textDescriptionHigh = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.textDescriptionHigh);
                                                        if (textDescriptionHigh != null) {
                                                            missingId = R.id.textDescriptionStandard;
                                                            TextView textDescriptionStandard = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.textDescriptionStandard);
                                                            if (textDescriptionStandard != null) {
                                                                missingId = R.id.textHighQuality;
                                                                TextView textHighQuality = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.textHighQuality);
                                                                if (textHighQuality != null) {
                                                                    missingId = R.id.tvSelectQuality;
                                                                    TextView tvSelectQuality = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tvSelectQuality);
                                                                    if (tvSelectQuality != null) {
                                                                        missingId = R.id.vBestQuality;
                                                                        ConstraintLayout vBestQuality = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                R.id.vBestQuality);
                                                                        if (vBestQuality != null) {
                                                                            missingId = R.id.vHighQuality;
                                                                            ConstraintLayout vHighQuality = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                    R.id.vHighQuality);
                                                                            if (vHighQuality != null) {
                                                                                missingId = R.id.vStandardQuality;
                                                                                ConstraintLayout vStandardQuality = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                        R.id.vStandardQuality);
                                                                                if (vStandardQuality != null) {
                                                                                    // Built only when every lookup succeeded, and the
                                                                                    // layout root must be a ConstraintLayout or the cast
                                                                                    // fails.
                                                                                    return new DownloadImageSelectionDialogBinding((ConstraintLayout) view,
                                                                                            divider, divider2, divider3, ibClose, ivBestIcon,
                                                                                            ivIcon, ivIconStandard, ivProBadge, textActionStandard,
                                                                                            textBestQuality, textDescriptionBest, textDescriptionHigh,
                                                                                            textDescriptionStandard, textHighQuality, tvSelectQuality,
                                                                                            vBestQuality, vHighQuality, vStandardQuality);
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
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the id into its package:id/name form for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final DownloadImageSelectionDialogBinding getBinding() {
        // The first call inflates and binds, and later calls return the same binding with the same
        // root view.
        return (DownloadImageSelectionDialogBinding) bindingDelegate.getValue();
    }

    public final String getSessionId() {
        // Never null, since the provider maps an absent value to an empty string.
        return (String) sessionIdDelegate.getValue();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the first show getBinding inflates, and on later shows of the same instance it
        // returns the view inflated before.
        ConstraintLayout root = getBinding().root;
        // Shown again after a dismissal, the root still sits in the earlier dialog's window.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object parsed;
        // getArguments is null when none were set, and both null cases end as an empty list below.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String[] stringArray = bundle.getStringArray("ARG_IMAGE_QUALITIES");
            if (stringArray != null) {
                // Sized to the array up front, and names are converted in array order.
                Collection collection = new ArrayList(stringArray.length);
                // Example: {"HIGH", "BEST"} yields [HIGH, BEST], which enables both labels below
                // and selects the active pro badge.
                for (String it : stringArray) {
                    collection.add( ImageQuality.valueOf(it));
                }
                parsed = (List) collection;
            }
            else {
                parsed = null;
            }
        }
        else {
            parsed = null;
        }

        // From here qualities is never null, and an empty list disables both labels and shows the
        // disabled badge.
        List qualities = (List) parsed;
        if (qualities == null) {
            qualities = CollectionsKt.emptyList();
        }
        // 1. Tùy chỉnh UI theo danh sách chất lượng ảnh
        getBinding().textHighQuality.setEnabled(qualities.contains( ImageQuality.HIGH));
        getBinding().textBestQuality.setEnabled(qualities.contains( ImageQuality.BEST));

        // Example: [HIGH] gives the disabled badge and a disabled Best label, while [BEST] gives
        // the active badge; STANDARD affects neither label nor badge.
        int proBadgeRes = qualities.contains( ImageQuality.BEST) ? R.drawable.ic_pro_badge : R.drawable.ic_pro_badge_disabled;
        getBinding().ivProBadge.setImageResource(proBadgeRes);

        // 2. Visibility
        ConstraintLayout vBestQuality = getBinding().vBestQuality;
        // The tier flags come from the shared AppConfig instance and are read once per view
        // creation, so later config changes only show once the view is rebuilt.
        AppConfig appConfig = AppConfig.INSTANCE;
        // Row visibility depends only on config, independent of the offered list, so a row can be
        // visible while its label is disabled.
        vBestQuality.setVisibility(NetworkUtilsKt.isTrue(appConfig.getAvailableTiersConfig().getPro()) ? View.VISIBLE : View.GONE);

        ConstraintLayout vHighQuality = getBinding().vHighQuality;
        // GONE removes a row from the layout, so a hidden row takes no space and receives no
        // clicks even though a listener is attached below.
        vHighQuality.setVisibility(NetworkUtilsKt.isTrue(appConfig.getAvailableTiersConfig().getHigh()) ? View.VISIBLE : View.GONE);

        ConstraintLayout vStandardQuality = getBinding().vStandardQuality;
        vStandardQuality.setVisibility(NetworkUtilsKt.isTrue(appConfig.getAvailableTiersConfig().getStandard()) ? View.VISIBLE : View.GONE);

        // 3. Listeners
        getBinding().textActionStandard.setOnClickListener(new AutoAiClickListener(this, 1));
        // The standard row and its action text each get their own listener object, both
        // constructed with this dialog and kind 1.
        getBinding().vStandardQuality.setOnClickListener(new BrushClickListener(this, 1));
        // The High and Best listeners receive the same parsed list used above to enable the
        // labels.
        getBinding().vHighQuality.setOnClickListener(new HighTierClickListener(this, qualities));
        getBinding().vBestQuality.setOnClickListener(new ProTierClickListener(this, qualities));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // getSessionId may compute the id here for the first time, reading the arguments still
        // attached to the fragment.
        String sessionId = this.getSessionId();
        Bundle params = new Bundle();
        params.putString("session_id", sessionId);
        // Logged on every dismissal of the sheet, whatever path dismissed it, with the session id
        // as its only parameter.
        AnalyticsHolder.get(AppContext.INSTANCE.getAppContext()).logEvent("POPUP_SELECT_TIER_CLOSE", params);
        // The base dismissal runs after the event has been handed to analytics.
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replaces the base dialog so the bottom sheet uses ActionSheetStyle, and
        // savedInstanceState is not consulted.
        return new BottomSheetDialog(this.requireContext(), R.style.ActionSheetStyle);
    }

}
