/*
 * Routes a click to one of two activities chosen by an action code: 0 runs the enhance screen's
 * back handling, and any other value toggles the album panel on the image picker.
 */
package enhance.viewmodel;

import android.view.View;

import app.remove.base.BaseActivity;

import databinding.ActivityImagePickerBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class BackOrAlbumClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * The action must match the activity passed in, because onClick casts the target to the type
     * implied by the action and throws ClassCastException on a mismatch.
     */
    public BackOrAlbumClickListener(BaseActivity baseActivity, int action) {
        this.action = action;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                enhanceImageActivity.onBackPressed();
                return;
            default:
                ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
                Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                ActivityImagePickerBinding activityImagePickerBinding = imagePickerActivity.getBinding();
                Intrinsics.checkNotNull(activityImagePickerBinding);
                View layoutAlbum = activityImagePickerBinding.layoutAlbum;
                Intrinsics.checkNotNullExpressionValue(layoutAlbum, "binding.layoutAlbum");
                // Visibility 0 is View.VISIBLE, so a visible album is hidden and a gone or
                // invisible one is shown.
                imagePickerActivity.setAlbumVisible(!(layoutAlbum.getVisibility() == 0));
                return;
        }
    }
}
