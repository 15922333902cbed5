/*
 * Routes a click to one of four screens by index. Index 0 sets the rating dialog to four stars.
 * Index 1 starts object removal in the photo editor. Index 2 counts quick taps on the home menu.
 * Any other value flips the settings toggle. For removal, a loading message is shown first, then
 * the editor's bitmap is requested with a SaveBitmapCallback that holds the activity.
 */
package app.popup;

import android.content.Intent;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

import editor.SaveBitmapCallback;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import databinding.EditPhotoBinding;
import databinding.SettingBinding;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.developer.DeveloperActivity;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match what index selects, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;
    public final int index;

    public DispatchingClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter((RatingDialogFragment)target, "this$0");
                ((RatingDialogFragment)target).updateStars(4);
                break;
            case 1:
                Intrinsics.checkNotNullParameter((EditPhotoActivity)target, "this$0");
                String tag = ((EditPhotoActivity) target).TAG;
                Intrinsics.checkNotNullParameter(tag, "tag");
                Timber.Forest logTree = Timber.Forest;
                // Timber's tag applies only to the next log call, so it has to be set right before
                // d().
                logTree.tag(tag);
                logTree.d("vRemove click");
                String message = ((EditPhotoActivity) target).getString(R.string.popup_loading_remove_objects);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.popup_loading_remove_objects)");
                ((EditPhotoActivity) target).showLoading(message);
                EditPhotoBinding binding = ((EditPhotoActivity) target).binding;
                // If binding has not been set up yet, this throws
                // UninitializedPropertyAccessException naming binding, instead of failing later
                // with a bare null error.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.editorView.requestBitmap(new SaveBitmapCallback((EditPhotoActivity) target));
                break;
            case 2:
                Intrinsics.checkNotNullParameter((HomeActivity)target, "this$0");
                // developer screen opens only on staging builds
                if (Intrinsics.areEqual("PROD", "STAG")) {
                    // Taps less than 500 ms apart extend the streak. Example: taps at 0, 300 and
                    // 700 ms give counts 1, 2 and 3. A later tap at 1300 ms is 600 ms after the
                    // last one, so the count resets to 1.
                    if (System.currentTimeMillis() - ((HomeActivity) target).lastActionTime < 500) {
                        ((HomeActivity) target)
                            .menuTapCount++;  // Increment if clicked within time window
                    } else {
                        ((HomeActivity) target).menuTapCount =
                                1; // Reset count if the click is not within the time window
                    }
                    ((HomeActivity) target).lastActionTime =
                            System.currentTimeMillis(); // Update last click time

                    // The count keeps growing past 3 while taps stay quick, so every further quick
                    // tap starts the screen again.
                    if (((HomeActivity) target).menuTapCount >= 3) {
                        Intent intent = new Intent((HomeActivity) target, DeveloperActivity.class);
                        ((HomeActivity) target).startActivity(intent);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter((SettingActivity)target, "this$0");
                SettingBinding settingBinding = ((SettingActivity)target).binding;
                if (settingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SwitchMaterial toggle = settingBinding.toggleSwitch;
                // Inverts the current state, so a tap on the row toggles the switch. Any
                // checked-change listener on the switch runs just as it would for a direct toggle.
                toggle.setChecked(!toggle.isChecked());
                break;
        }
    }
}
