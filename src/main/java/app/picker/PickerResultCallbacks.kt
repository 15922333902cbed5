package app.picker

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.remove.base.BaseActivity

/** The image picker's answer for object removal: the picked image is prepared, or the pick was cancelled. */
class RemoveImageResultCallback(private val activity: BaseActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A missing intent or data Uri counts as cancelled, even with RESULT_OK.
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) activity.viewModel.handleImageForRemoveObject(uri)
        else activity.viewModel.handlePickImageCancelled()
    }
}

/** The image picker's answer for enhance. */
class EnhanceImageResultCallback(private val activity: BaseActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Same rule as removal: only RESULT_OK with a Uri goes on, and anything else reports
        // cancellation.
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) activity.viewModel.handleImageForEnhance(uri)
        else activity.viewModel.handlePickImageCancelled()
    }
}
