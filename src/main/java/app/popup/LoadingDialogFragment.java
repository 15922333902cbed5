/*
 * Shows a non-cancelable spinner dialog with an optional caption. onCreate reads the caption from
 * the "dialog_title" argument, and the layout is inflated lazily on the first getBinding call.
 * onViewCreated shows the caption only when it is non-empty, starts the spinner rotation and
 * writes a debug log under the tag field.
 */
package app.popup;

import android.app.Dialog;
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
import databinding.LoadingDialogBinding;
import timber.log.Timber;
import ixvelio.app.remove.R;

public final class LoadingDialogFragment extends DialogFragment {

	public String title = "";

	/**
	 * Both vContent and vSpinner must be present; id names the first missing one in the exception.
	 */
	public final Lazy binding = LazyKt.lazy(new Function0<LoadingDialogBinding>() {
		@Override
		public LoadingDialogBinding invoke() {
			View view = LoadingDialogFragment.this.getLayoutInflater().inflate(R.layout.loading_dialog, (ViewGroup) null, false);
			int id = R.id.vContent;
			TextView content = (TextView) ViewBindings.findChildViewById(view, R.id.vContent);
			if (content != null) {
				id = R.id.vSpinner;
				ImageView spinner = (ImageView) ViewBindings.findChildViewById(view, R.id.vSpinner);
				if (spinner != null) {
					return new LoadingDialogBinding((ConstraintLayout) view, content, spinner);
				}
			}
			String name = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(name));
		}
	});

	public String tag = "LoadingDialogFragment";

	public final LoadingDialogBinding getBinding() {
		return (LoadingDialogBinding) binding.getValue();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingDialogStyle);
		String dialogTitle;
		Bundle args = getArguments();
		// A missing arguments bundle, a missing key or a stored null all yield an empty title.
		if (args == null || (dialogTitle = args.getString("dialog_title", "")) == null) {
			dialogTitle = "";
		}
		this.title = dialogTitle;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		setCancelable(false);
		ConstraintLayout root = getBinding().root;
		return root;
	}

	/**
	 * Runs after the base teardown, and only when both the dialog and its window still exist.
	 */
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
		// With an empty title, the caption keeps the visibility set in its layout.
		if (title.length() > 0) {
			getBinding().content.setText(title);
			getBinding().content.setVisibility(View.VISIBLE);
		}
		getBinding().spinner.startAnimation(NetworkUtilsKt.rotateAnimation());
		String tag = this.tag;
		// Timber's tag applies to the next log call only, so it is set right before d.
		Timber.Forest tree = Timber.Forest;
		tree.tag(tag);
		tree.d("startAnimation");
	}
}
