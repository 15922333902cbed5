/*
 * Callback object whose owner is cast differently for each role. As an Epoxy click listener it
 * treats owner as an AlbumPickerController, and as an activity result callback it treats owner as
 * the enhance activity. Calling a method that does not match the owner's type throws
 * ClassCastException. On a successful result, the "source" extra chooses the follow-up: a gallery
 * save, a rerun of enhancement, or a simulated tap on the save button.
 */
package enhance.viewmodel;

import android.content.Intent;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import album.AlbumItemModel;
import album.AlbumItemView;
import databinding.ActivityEnhanceImageBinding;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.AlbumPickerController;

public final class EnhanceResultHandler
        implements ActivityResultCallback, OnModelClickListener {
    /**
     * Untyped so one class can serve both roles; each creator must pass the owner type that
     * matches the role it is used in.
     */
    public final Object owner;

    public EnhanceResultHandler(final Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final EpoxyModel holder, final Object target, final View view, final int adapterPosition) {
        // Forwards to the picker's album click handler after casting the model and holder to the
        // album types.
        AlbumPickerController.onAlbumClick((AlbumPickerController) this.owner, (AlbumItemModel)holder, (AlbumItemView.Holder)target, view, adapterPosition);
    }

    @Override
    public void onActivityResult(final Object target) {
        final EnhanceImageActivity activity = (EnhanceImageActivity)this.owner;
        final ActivityResult result = (ActivityResult)target;
        // A null owner fails here with a message naming this$0.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any result code other than RESULT_OK, such as a cancel, does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            final Intent data = result.getData();
            String string;
            if (data == null) {
                string = null;
            }
            else {
                // A missing intent or a missing extra leaves string null, and a null string leads
                // to the save-button fallback.
                string = data.getStringExtra("source");
            }
            handleSource: {
                if (string == null) {
                    break handleSource;
                }
                final int hashCode = string.hashCode();
                // The hash comparison only narrows the match and equals confirms it; any string
                // that fails both checks breaks out to the fallback.
                if (hashCode != -519379633) {
                    if (hashCode == 266935945 && string.equals("select_enhance_download_popup")) {
                        activity.getViewModel().saveImageToGallery();
                        return;
                    }
                    break handleSource;
                }
                else if (string.equals("image_enhance_more_face_detected")) {
                    // This source reruns enhanceImage with 2 and true, then returns.
                    activity.getViewModel().enhanceImage(2, true);
                    return;
                }
            }
            final ActivityEnhanceImageBinding binding = activity.binding;
            // With no binding there is no button to click, so the handler stops.
            if (binding == null) {
                return;
            }
            final TextView saveButton = binding.btnSave;
            if (saveButton != null) {
                // Any unmatched or absent source ends by simulating a tap on the save button.
                saveButton.performClick();
            }
        }
    }
}
