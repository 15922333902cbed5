/*
 * Shows a non-cancelable permission prompt with an image, a message and two buttons. The layout is
 * inflated lazily on the first getBinding call and placed on a rounded window background. The
 * go-setting button gets NavigationClickListener type 0, which logs an event, dismisses this
 * fragment and runs onDismissCallback. The cancel button gets ActionClickListener with this
 * fragment and type 1.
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
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import databinding.DialogPermissionBinding;
import ixvelio.app.remove.R;

public final class PermissionDialogFragment extends DialogFragment {

	public static final int INITIAL_VALUE = 0;
	public static final int DEFAULT_INDEX = 0;

	/**
	 * All four children must be present, and id tracks the lookup in progress so the exception
	 * names the first one missing. The cancel and go-setting views are LinearLayouts used as
	 * buttons.
	 */
	public final Lazy binding = LazyKt.lazy(new Function0<DialogPermissionBinding>() {
		@Override
		public DialogPermissionBinding invoke() {
			View view = PermissionDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_permission, (ViewGroup) null, false);
			int id = R.id.imgPermission;
			ImageView imgPermission = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPermission);
			if (imgPermission != null) {
				id = R.id.tvPermission;
				TextView tvPermission = (TextView) ViewBindings.findChildViewById(view, R.id.tvPermission);
				if (tvPermission != null) {
					id = R.id.vCancel;
					LinearLayout vCancel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vCancel);
					if (vCancel != null) {
						id = R.id.vGoSetting;
						LinearLayout vGoSetting = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vGoSetting);
						if (vGoSetting != null) {
							return new DialogPermissionBinding((ConstraintLayout) view, imgPermission, tvPermission, vCancel, vGoSetting);
						}
					}
				}
			}
			String name = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(name));
		}
	});

	/**
	 * Set by the caller before showing. This class never invokes it; NavigationClickListener type
	 * 0 does, after dismissing.
	 */
	public Function0<Unit> onDismissCallback;

	public final DialogPermissionBinding getBinding() {
		return (DialogPermissionBinding) binding.getValue();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// STYLE_NO_TITLE with the CenterDialog theme.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// The background is set only when the dialog and its window exist; setCancelable(false)
		// means back presses and outside touches do not close the prompt.
		Dialog dialog = getDialog();
		Window window = dialog == null ? null : dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
		}
		setCancelable(false);
		ConstraintLayout root = getBinding().root;
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		getBinding().cancel.setOnClickListener(new app.remove.slider.ActionClickListener(this, 1));

		getBinding().goSetting.setOnClickListener(new NavigationClickListener(this, 0));
	}
}
