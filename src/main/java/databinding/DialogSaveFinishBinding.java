/*
 * Binds layout dialog_save_finish by inflating it without a parent and looking up each child in
 * the constructor. The lookups are not checked, so a plain view missing from the layout leaves its
 * field null. The unlock-pro banner child is wrapped in its own binding, and the ad field has the
 * type MiniNativeAdView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.MiniNativeAdView;

/** View binding of layout dialog_save_finish, the saved-image sheet (written by hand: the build has no binding generator). */
public final class DialogSaveFinishBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton btnClose;
    public final ImageView imgResult;
    public final TextView tvOutputSize;
    public final LinearLayout vAction;
    public final ImageView ivAction;
    public final TextView tvAction;
    public final LinearLayout vNew;
    public final TextView tvShare;
    public final UnlockProBannerBinding ivUnlockProBanner;
    public final MiniNativeAdView miniNativeAd;

    /**
     * Takes a root that is already inflated. Each field takes findViewById's inferred type, so a
     * view of another class throws ClassCastException on its line.
     */
    public DialogSaveFinishBinding(LinearLayout root) {
        this.root = root;
        btnClose = root.findViewById(R.id.btnClose);
        imgResult = root.findViewById(R.id.imgResult);
        tvOutputSize = root.findViewById(R.id.tvOutputSize);
        vAction = root.findViewById(R.id.vAction);
        ivAction = root.findViewById(R.id.ivAction);
        tvAction = root.findViewById(R.id.tvAction);
        vNew = root.findViewById(R.id.vNew);
        tvShare = root.findViewById(R.id.tvShare);
        ivUnlockProBanner = UnlockProBannerBinding.bind(root.findViewById(R.id.ivUnlockProBanner));
        miniNativeAd = root.findViewById(R.id.miniNativeAd);
    }

    public static DialogSaveFinishBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are dropped. The cast requires the
        // layout's root to be a LinearLayout.
        return new DialogSaveFinishBinding((LinearLayout) inflater.inflate(R.layout.dialog_save_finish, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
