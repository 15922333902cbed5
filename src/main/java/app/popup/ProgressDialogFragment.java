/*
 * Shows a spinner dialog with an optional caption that finishes the host activity when cancelled.
 * newInstance stores the caption under "dialog_title", onCreate reads it back, and onViewCreated
 * shows it only when it is non-empty and starts the rotation. Outside touches do not cancel, but
 * setCancelable(true) keeps back-press cancellation, which reaches onCancel.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;
import app.service.NetworkUtilsKt;
import kotlin.Lazy;
import databinding.ProgressDialogBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import ixvelio.app.remove.R;

public final class ProgressDialogFragment extends DialogFragment {

	/**
	 * Companion holds no members; the factory is the static newInstance.
	 */
	public static final Companion Companion = new Companion(null);

	/**
	 * Needs vContent and vSpinner; id names the first missing one in the exception.
	 */
	public final Lazy binding = LazyKt.lazy(new Function0<ProgressDialogBinding>() {
		@Override
		public ProgressDialogBinding invoke() {
			View view = ProgressDialogFragment.this.getLayoutInflater().inflate(R.layout.progress_dialog, (ViewGroup) null, false);
			int id = R.id.vContent;
			TextView content = (TextView) ViewBindings.findChildViewById(view, R.id.vContent);
			if (content != null) {
				id = R.id.vSpinner;
				ImageView spinner = (ImageView) ViewBindings.findChildViewById(view, R.id.vSpinner);
				if (spinner != null) {
					return new ProgressDialogBinding((ConstraintLayout) view, content, spinner);
				}
			}
			String name = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(name));
		}
	});

	public String title = "";

	/** A dialog showing title under the spinner (LifecycleRepeatLauncher). */
	public static ProgressDialogFragment newInstance(String title) {
		// A null title is stored as null here, and the getString default in onCreate turns it into
		// an empty string.
		ProgressDialogFragment fragment = new ProgressDialogFragment();
		Bundle args = new Bundle();
		args.putString("dialog_title", title);
		fragment.setArguments(args);
		return fragment;
	}

	public final ProgressDialogBinding getBinding() {
		return (ProgressDialogBinding) binding.getValue();
	}

	@Override
	public Dialog onCreateDialog(Bundle bundle) {
		Dialog dialog = super.onCreateDialog(bundle);
		// Only outside touches are blocked; a back press still cancels, because onCreateView sets
		// cancelable to true.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Themed with LoadingDialogStyle.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.LoadingDialogStyle);
		String dialogTitle;
		Bundle args = getArguments();
		// No arguments, no key or a null value all give an empty title, which leaves the caption
		// with its layout visibility.
		if (args == null || (dialogTitle = args.getString("dialog_title", "")) == null) {
			dialogTitle = "";
		}
		this.title = dialogTitle;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		setCancelable(true);
		ConstraintLayout root = getBinding().root;
		return root;
	}

	@Override
	public void onDestroyView() {
		Window window;
		super.onDestroyView();
		Dialog dialog = getDialog();
		if (dialog != null && (window = dialog.getWindow()) != null) {
			window.clearFlags(2);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		if (title.length() > 0) {
			getBinding().content.setText(title);
			getBinding().content.setVisibility(View.VISIBLE);
		}
		getBinding().spinner.startAnimation(NetworkUtilsKt.rotateAnimation());
	}

	/**
	 * Cancelling finishes the hosting activity when the fragment is attached; a detached fragment
	 * does nothing.
	 */
	@Override
	public void onCancel(DialogInterface dialogInterface) {
		Activity activity = getActivity();
		if (activity != null) {
			activity.finish();
		}
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}
}
