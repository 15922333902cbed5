/*
 * Shows a non-cancelable confirm dialog whose title, message, icon, text gravity and up to two
 * buttons come from public fields the caller sets before showing it. The layout is inflated lazily
 * on the first getBinding call, and onCreateView returns its root on a rounded window background.
 * onViewCreated copies the fields into the views once, so later changes to those fields are not
 * shown. Button clicks go to PopupSecondaryClickListener and PopupActionClickListener, each built
 * with this fragment, and onDismiss runs onDismissCallback after the base dismissal.
 */
package app.popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;
import app.service.NetworkUtilsKt;
import kotlin.Lazy;
import kotlin.Unit;
import databinding.DialogCommonBinding;
import ixvelio.app.remove.R;

public final class CommonDialogFragment extends DialogFragment {

	public static final int INITIAL_VALUE = 0;

	/**
	 * Inflated without a parent on the first getValue. id moves forward before each lookup, so
	 * when a view is absent the exception names the first missing ID and the later lookups are
	 * skipped; a binding is returned only when all five children exist.
	 */
	public final Lazy binding = LazyKt.lazy(new Function0<DialogCommonBinding>() {
		@Override
		public DialogCommonBinding invoke() {
			View view = CommonDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_common, (ViewGroup) null, false);
			int id = R.id.ivIcon;
			ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
			if (ivIcon != null) {
				id = R.id.tvContent;
				TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
				if (tvContent != null) {
					id = R.id.tvTitle;
					TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
					if (tvTitle != null) {
						id = R.id.vPrimary;
						AppCompatButton vPrimary = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.vPrimary);
						if (vPrimary != null) {
							id = R.id.vSecondary;
							AppCompatButton vSecondary = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.vSecondary);
							if (vSecondary != null) {
								return new DialogCommonBinding((LinearLayout) view, ivIcon, tvContent, tvTitle, vPrimary, vSecondary);
							}
						}
					}
				}
			}
			String name = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(name));
		}
	});

	/**
	 * Drawable resource for the icon; null hides the icon view entirely.
	 */
	public Integer iconRes;

	/**
	 * Non-null shows the primary button, and its label becomes the button text even when that
	 * label is empty.
	 */
	public DialogResultCallback primaryAction;

	public DialogResultCallback secondaryAction;

	public String title = "";

	public CharSequence message = "";

	/**
	 * Applied to both title and content.
	 */
	public int gravity = Gravity.CENTER;

	/**
	 * Invoked after each dismissal; null means nothing is run.
	 */
	public Function0<Unit> onDismissCallback;

	public final DialogCommonBinding getBinding() {
		return (DialogCommonBinding) binding.getValue();
	}

	/**
	 * The window background is set only when a dialog with a window already exists;
	 * setCancelable(false) means back presses and outside touches do not close it.
	 */
	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		Dialog dialog = getDialog();
		Window window = dialog == null ? null : dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
		}
		setCancelable(false);
		LinearLayout root = getBinding().root;
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		TextView titleView = getBinding().title;
		int iconShown = 0;
		// An empty title collapses the title view with GONE, so it takes no space.
		titleView.setVisibility(title.length() > 0 ? View.VISIBLE : View.GONE);
		getBinding().title.setText(title);
		getBinding().content.setText(message);
		Button secondaryButton = getBinding().secondary;
		// The secondary button is hidden when secondaryAction is null. Otherwise its visibility is
		// the negation of NetworkUtilsKt.isTrue applied to whether the label is empty: a non-empty
		// label passes Boolean.FALSE, and a null label passes null.
		DialogResultCallback dialogResultCallback = secondaryAction;
		boolean secondaryVisible = false;
		if (dialogResultCallback != null) {
			String label = dialogResultCallback.getLabel();
			secondaryVisible = !NetworkUtilsKt.isTrue(label == null ? null : Boolean.valueOf(label.length() == 0));
		}
		secondaryButton.setVisibility(secondaryVisible ? View.VISIBLE : View.GONE);
		Button primaryButton = getBinding().primary;
		primaryButton.setVisibility(primaryAction != null ? View.VISIBLE : View.GONE);
		getBinding().secondary.setText(secondaryAction == null ? null : secondaryAction.getLabel());
		getBinding().primary.setText(primaryAction == null ? null : primaryAction.getLabel());
		// The image is replaced only when iconRes is set; with null the layout's own drawable
		// stays, but the view is hidden below.
		Integer icon = iconRes;
		if (icon != null) {
			getBinding().icon.setImageResource(icon.intValue());
		}
		ImageView iconView = getBinding().icon;
		if (iconRes != null) {
			iconShown = 1;
		}
		iconView.setVisibility(iconShown != 0 ? View.VISIBLE : View.GONE);
		getBinding().title.setGravity(gravity);
		getBinding().content.setGravity(gravity);
		// Both listeners are built with this fragment rather than with the callbacks themselves.
		getBinding().secondary.setOnClickListener(new app.popup.PopupSecondaryClickListener(this));
		getBinding().primary.setOnClickListener(new app.popup.PopupActionClickListener(this));
	}

	/**
	 * The base onDismiss runs before the callback.
	 */
	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		super.onDismiss(dialogInterface);
		Function0<Unit> callback = onDismissCallback;
		if (callback != null) {
			callback.invoke();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle bundle) {
		Dialog dialog = super.onCreateDialog(bundle);
		Window window = dialog.getWindow();
		if (window != null) {
			// Width is 80% of the screen, height WRAP_CONTENT. For example, 1080 px gives 864
			// px. The cast truncates any fraction.
			window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		return dialog;
	}
}
