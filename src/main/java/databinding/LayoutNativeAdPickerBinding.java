/*
 * Binds the picker's native ad slot, whose root is the ads library's NativeAdView, to its
 * headline, body, action button, icon and content Group. bind is the way in: it casts the given
 * view and looks each child up by id once.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

import ixvelio.app.remove.R;

/** View binding of layout layout_native_ad_picker, the picker's native-ad slot (written by hand). */
public final class LayoutNativeAdPickerBinding implements ViewBinding {
    public final NativeAdView root;
    public final TextView tvHeadline;
    public final TextView tvBody;
    public final Button btnAction;
    public final ImageView imvIcon;
    public final Group groupContent;

    public LayoutNativeAdPickerBinding(NativeAdView root, TextView tvHeadline, TextView tvBody, Button btnAction,
            ImageView imvIcon, Group groupContent) {
        this.root = root;
        this.tvHeadline = tvHeadline;
        this.tvBody = tvBody;
        this.btnAction = btnAction;
        this.imvIcon = imvIcon;
        this.groupContent = groupContent;
    }

    /**
     * The covariant return hands callers the NativeAdView directly, ready to register asset views
     * on.
     */
    @Override
    public NativeAdView getRoot() {
        return root;
    }

    /**
     * The root must itself be a NativeAdView or the cast throws ClassCastException. findViewById
     * returns null for an absent id, so such a field stays null instead of failing here.
     */
    public static LayoutNativeAdPickerBinding bind(View view) {
        return new LayoutNativeAdPickerBinding((NativeAdView) view, view.findViewById(R.id.tvHeadline),
                view.findViewById(R.id.tvBody), view.findViewById(R.id.btnAction), view.findViewById(R.id.imvIcon),
                view.findViewById(R.id.groupContent));
    }
}
