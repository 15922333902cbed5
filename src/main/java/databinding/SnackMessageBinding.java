/*
 * Holds the in-app banner's views under a FrameLayout root: an icon, a message, one action button
 * and a CardView. They arrive through the constructor and are kept unchanged.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout snack_message_view, the in-app banner (written by hand: the build has no binding generator). */
public final class SnackMessageBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatImageView tsbIcon;
    public final TextView tsbMessage;
    public final AppCompatImageButton tsbPrimaryAction;
    /**
     * tsbRoot is a separate field from root, typed CardView rather than FrameLayout, so getRoot
     * does not return it.
     */
    public final CardView tsbRoot;

    public SnackMessageBinding(FrameLayout root, AppCompatImageView tsbIcon, TextView tsbMessage,
            AppCompatImageButton tsbPrimaryAction, CardView tsbRoot) {
        this.root = root;
        this.tsbIcon = tsbIcon;
        this.tsbMessage = tsbMessage;
        this.tsbPrimaryAction = tsbPrimaryAction;
        this.tsbRoot = tsbRoot;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
