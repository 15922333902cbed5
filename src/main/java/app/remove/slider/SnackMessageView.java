/*
 * Banner view for SnackBar. It inflates the snack message layout into itself and checks that the
 * icon, message, close button and card views exist. It keeps them in a binding that the setters
 * use to apply icon, text, card color and the close action.
 */
package app.remove.slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import databinding.SnackMessageBinding;

import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class SnackMessageView extends LinearLayout {
    public SnackMessageBinding binding;

    public SnackMessageView(Context context) {
        super(context);
        // Inflated without attaching, then added by hand, so the inflated root becomes the only
        // child of this LinearLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.snack_message_view, this, false);
        addView(inflate);
        // Tracks which view is being looked up, for the error message.
        int missingId = R.id.tsbIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.tsbIcon);
        if (appCompatImageView != null) {
            // Each step moves missingId to the next view before looking it up, so if tsbMessage is
            // absent the exception names tsbMessage.
            missingId = R.id.tsbMessage;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tsbMessage);
            if (textView != null) {
                missingId = R.id.tsbPrimaryAction;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.tsbPrimaryAction);
                if (appCompatImageButton != null) {
                    missingId = R.id.tsbRoot;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.tsbRoot);
                    if (cardView != null) {
                        // The layout root must be a FrameLayout for this cast to succeed.
                        this.binding = new SnackMessageBinding((FrameLayout) inflate, appCompatImageView, textView, appCompatImageButton, cardView);
                        return;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        // A missing view makes construction fail with a NullPointerException naming its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setColor(int colorRes) {
        CardView cardView = this.binding.tsbRoot;
        Context context = getContext();
        // colorRes is a color resource id, resolved against this context, not a raw color value.
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public final void setIcon(int iconRes) {
        // iconRes is a drawable resource id, such as the builder's default ic_info.
        this.binding.tsbIcon.setImageResource(iconRes);
    }

    public final void setMessage(CharSequence message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.binding.tsbMessage.setText(message);
    }

    public final void setOnClosePressedListener(Function0<Unit> onClose) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        // Wraps the callback in ActionClickListener with id 0, whose click branch just invokes it.
        this.binding.tsbPrimaryAction.setOnClickListener(new ActionClickListener(onClose, 0));
    }
}
