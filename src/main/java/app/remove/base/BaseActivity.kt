/*
 * Serves as the shared base for the app's screens: it observes a BaseViewModel's state, event and
 * picked-image flows while the screen is at least STARTED, and turns them into dialogs or calls to
 * overridable hooks. On creation it either shows an update dialog built from
 * AppConfig.versionConfig or, after a 200 ms delay, runs onDelayedStart. Dialogs opened through
 * the helpers are kept in activeDialogs, so dismissDialogs can close them together before a new
 * progress, loading or error dialog appears. The saved-image dialog links each screen to the other
 * feature through two result launchers that open the image picker. The savedImageShown flag
 * records whether the user moved on from that dialog.
 */
package app.remove.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.picker.EnhanceImageResultCallback
import app.picker.RemoveImageResultCallback
import app.popup.CommonDialogFragment
import app.popup.ConfirmDialogFragment
import app.popup.DialogResultCallback
import app.popup.ErrorPopupFragment
import app.popup.LoadingDialogFragment
import app.popup.ProgressDialogFragment
import app.popup.SaveFinishDialog
import app.popup.ShareDialogFragment
import app.save.SaveResult
import app.share.ShareDialogState
import ui.ErrorType
import ui.UiEvent
import ui.UiState
import app.events.PickResult as ProcessEvent
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import image.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity

open class BaseActivity : AppCompatActivity() {
    companion object {
        const val defaultFlag: Int = 0
    }
    /**
     * Subclasses override this with their own view model; every collector and the saved-image
     * callbacks reach state, events and processEventFlow through it.
     */
    open val viewModel: BaseViewModel by viewModel()
    /**
     * Holds the most recent progress popup; each showProgressDialog or showSecondaryProgress call
     * replaces it after dismissing the tracked dialogs.
     */
    var progressDialog: ErrorPopupFragment? = null
    private var confirmDialog: ConfirmDialogFragment? = null
    private var savedImageDialog: SaveFinishDialog? = null
    /**
     * Reset to false whenever the saved-image dialog opens, and set to true when the user picks
     * the other feature with a saved uri or asks for a new image; the dismiss callback and the
     * finishIfSaved methods read it.
     */
    var savedImageShown: Boolean = false
    private var loadingDialog: LoadingDialogFragment? = null
    /**
     * The dialog from showLoadingDialog, kept apart so dismissLoadingDialog can close just that
     * one.
     */
    private var currentDialog: DialogFragment? = null
    /**
     * Dialogs that dismissDialogs closes in one pass; entries are nullable because the nullable
     * dialog fields are added as they are. The error and update dialogs are never added, so
     * dismissDialogs leaves them open.
     */
    private val activeDialogs = mutableListOf<DialogFragment?>()


    /**
     * Receives every event from collectBaseEvents except the two confirm events, and receives
     * those only after the user confirms; the base does nothing with them.
     */
    open fun onEvent(event: UiEvent) {

    }

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires; openRemovePicker uses it, and RemoveImageResultCallback gets
     * the picker's result.
     */
    val removeImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RemoveImageResultCallback(this))
    val enhanceImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EnhanceImageResultCallback(this))
    /**
     * Starts the three collectors first and then chooses between an update dialog and the delayed
     * start. Only the path with neither dialog calls onDelayedStart, so a screen that shows an
     * update dialog never reaches loadAppOpenAd from here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each collector gets its own coroutine because each one suspends in repeatOnLifecycle
        // until the screen is destroyed.
        lifecycleScope.launch(Dispatchers.Main) { collectBaseState() }
        lifecycleScope.launch(Dispatchers.Main) { collectBaseEvents() }
        lifecycleScope.launch(Dispatchers.Main) { collectProcessEvents() }

        val activity = this@BaseActivity
        val versionConfig = AppConfig.versionConfig


        if (versionConfig != null) {
            // Case: App is outdated
            if (AppConfig.versionConfig?.isForceUpdate == true) {
                // A title or message from the server wins; the string resources fill in only when
                // that value is null.
                val title = versionConfig.title ?: activity.getString(R.string.popup_force_update_title)
                val message = versionConfig.message ?: activity.getString(R.string.popup_force_update_body)
                val url = versionConfig.url


                val forceUpdateHandler = ForceUpdateClickHandler(this@BaseActivity, url)

                // The flag is set before the update dialog shows, in both update cases.
                AdsService.appOpenLoading = true

                // Not cancelable and with no secondary action, so the update button is the only
                // way out of this dialog.
                CommonDialogFragment().apply {
                    this.title = title
                    this.message = message
                    primaryAction = forceUpdateHandler
                    secondaryAction = null
                    isCancelable = false
                    iconRes = null
                    gravity = Gravity.START
                    onDismissCallback = null
                }.show(supportFragmentManager, null)

            }
            // Case: New update
            else if (AppConfig.versionConfig?.isNewUpdate == true
                && activity is HomeActivity
            ) {
                // Only HomeActivity shows the optional update. Another screen with isNewUpdate set
                // and no forced update falls through to the delayed start below.
                AdsService.appOpenLoading = true
                val title = versionConfig.title ?: activity.getString(R.string.popup_update_available_title)
                // The fallback body is HTML with fetchConfig's latest version inserted, so the
                // message may be styled text rather than a plain String.
                val message = versionConfig.message ?: Html.fromHtml(
                    getString(R.string.popup_update_available_body, AppConfig.fetchConfig.latestAppVersion),
                    Html.FROM_HTML_MODE_COMPACT
                )
                val url = versionConfig.url

                val updateHandler = UpdateClickHandler(this@BaseActivity, url)
                val cancelHandler = LaterClickHandler(this@BaseActivity)
                val dismissHandler = DismissHandler(this@BaseActivity)

                // Cancelable, with later and dismiss handlers, unlike the forced dialog.
                CommonDialogFragment().apply {
                    this.title = title
                    this.message = message
                    primaryAction = updateHandler
                    secondaryAction = cancelHandler
                    isCancelable = true
                    iconRes = null
                    gravity = Gravity.START
                    onDismissCallback = dismissHandler
                }.show(supportFragmentManager, null)

            }
            else {

                lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    // Waits 200 ms on the main thread before onDelayedStart; the coroutine is
                    // cancelled with the lifecycle if the screen is destroyed first.
                    delay(200L)
                    onDelayedStart()
                }
            }
        }
        else{

            lifecycle.coroutineScope.launch(Dispatchers.Main) {
                delay(200L)
                onDelayedStart()
            }
        }



    }

    /**
     * Default start hook, called 200 ms after onCreate when no update dialog is shown; a subclass
     * may replace it and skip the ad load.
     */
    open fun onDelayedStart(){ loadAppOpenAd() }

    protected suspend fun collectBaseState() {
        // Collection runs only while the screen is at least STARTED, and it starts again each time
        // the screen returns to STARTED.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest lets a newer state cancel the handling of an older one that is still
            // running.
            viewModel.state.collectLatest { state ->
                when (state) {
                    is UiState.Error -> {
                        // Closes the tracked dialogs so the error dialog is the only one left from
                        // them.
                        dismissDialogs()
                        showErrorDialog(state.errorType, state.message) {
                            // The retry button first closes the error dialog and then runs the
                            // state's retryAction.
                            it?.dismiss()
                            state.retryAction()
                        }
                    }
                    is UiState.Loading -> {
                        // A Loading state without showGlobal shows nothing here and leaves any
                        // indicator to the screen.
                        if (state.showGlobal) {
                            showSecondaryProgress()
                        }
                    }
                    UiState.Processing -> {
                        showProgressDialog()
                    }
                    is UiState.Ready -> {
                        onReady()
                    }
                    is UiState.UploadProgress -> onUploadProgress(state.progress)
                }
            }
        }

    }

    protected suspend fun collectBaseEvents() {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Plain collect finishes handling each event before it takes the next one.
            viewModel.events.collect { event ->
                when (event) {
                    is UiEvent.ShowConfirmFinishDialog -> {
                        // Both confirm events show the same leave dialog. onEvent gets the event
                        // only when the user confirms, and onCancel is null.
                        showConfirmDialog(
                            title = getString(R.string.popup_confirm_leave_title),
                            content = getString(R.string.popup_confirm_leave_body),
                            cancelText = getString(R.string.common_cancel),
                            okText = getString(R.string.common_ok),
                            onConfirm = { onEvent(event) },
                            onCancel = null
                        )
                    }
                    is UiEvent.ShowConfirmDialog -> {
                        showConfirmDialog(
                            title = getString(R.string.popup_confirm_leave_title),
                            content = getString(R.string.popup_confirm_leave_body),
                            cancelText = getString(R.string.common_cancel),
                            okText = getString(R.string.common_ok),
                            onConfirm = { onEvent(event) },
                            onCancel = null
                        )
                    }
                    else -> onEvent(event) // Pass down for common/unique events
                }
            }
        }
    }
    open fun onReady() {}

    /**
     * Follows the same steps as showProgressDialog and differs only in the errorType given to the
     * popup.
     */
    fun showSecondaryProgress() {
        // Returns early below STARTED, because showing a DialogFragment after the activity state
        // is saved would throw.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        dismissDialogs()
        progressDialog = ErrorPopupFragment().apply {
            errorType = 2
            show(supportFragmentManager, "")
        }
        activeDialogs.add(progressDialog)
    }

    fun showProgressDialog() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        dismissDialogs()
        progressDialog = ErrorPopupFragment().apply {
            errorType = 1
            show(supportFragmentManager, "")
        }
        activeDialogs.add(progressDialog)
    }
    /**
     * Picks the title, icon and button labels from errorType, and a non-null message replaces only
     * the body. For example, NETWORK with no message gives the no-connection title and body with
     * Retry as primary and OK as secondary, while SERVER_OUTAGE gives OK as primary, which
     * finishes the activity.
     */
    open fun showErrorDialog(errorType: ErrorType, message: String?, onRetry: ((Dialog?) -> Unit)?) {
        val title = when (errorType) {
            ErrorType.NETWORK -> getString(R.string.popup_error_no_connection_title)
            ErrorType.API -> getString(R.string.popup_error_unknown_title)
            ErrorType.SERVER_OUTAGE -> getString(R.string.popup_error_timeout_title)
        }
        val body = message ?: when (errorType) {
            ErrorType.NETWORK -> getString(R.string.popup_error_no_connection_body)
            ErrorType.API -> getString(R.string.popup_error_unknown_body)
            ErrorType.SERVER_OUTAGE -> getString(R.string.popup_error_timeout_body)
        }


        val iconRes = when (errorType) {
            ErrorType.NETWORK -> R.drawable.ic_connection_lost
            ErrorType.API -> R.drawable.ic_connectivity_error
            ErrorType.SERVER_OUTAGE -> R.drawable.ic_server_outage
        }

        val primaryLabelRes = when (errorType) {
            // NETWORK and API offer retry plus OK; SERVER_OUTAGE gets a single OK, with
            // R.string.empty as the second label.
            ErrorType.NETWORK, ErrorType.API -> R.string.common_retry
            else -> R.string.common_ok
        }
        val secondaryLabelRes = when (errorType) {
            ErrorType.NETWORK, ErrorType.API -> R.string.common_ok
            else -> R.string.empty
        }


        val primaryAction = object : DialogResultCallback {
            override fun onDialogResult(dialog: Dialog?) {
                when (errorType) {
                    // Retry is handed to onRetry, which decides whether the dialog closes.
                    ErrorType.NETWORK, ErrorType.API -> onRetry?.invoke(dialog)
                    ErrorType.SERVER_OUTAGE -> this@BaseActivity.finish()
                    else -> dialog?.dismiss()
                }
            }

            override fun getLabel(): String = getString(primaryLabelRes)
        }

        val secondaryAction = object : DialogResultCallback {
            override fun onDialogResult(dialog: Dialog?) {
                dialog?.dismiss()
            }

            override fun getLabel(): String = getString(secondaryLabelRes)
        }

        CommonDialogFragment().apply {
            this.title = title
            this.message = body
            this.primaryAction = primaryAction
            this.secondaryAction = secondaryAction
            // Not cancelable, so only its buttons close it, and it is not added to activeDialogs.
            isCancelable = false
            this.iconRes = iconRes
            gravity = Gravity.CENTER
            onDismissCallback = null
        }.show(supportFragmentManager, null)

    }
    /**
     * Dismisses every tracked dialog and empties the list, so later calls do not dismiss the same
     * dialogs again.
     */
    fun dismissDialogs() {
        activeDialogs.forEach { it?.dismiss() }
        activeDialogs.clear()
    }


    /**
     * Unlike the progress helpers, this neither checks the lifecycle nor closes other dialogs; the
     * new dialog stacks on top and is tracked in activeDialogs.
     */
    fun showConfirmDialog(
        title: String = "",
        content: String?,
        cancelText: String = getString(R.string.common_cancel),
        okText: String = "OK",
        onConfirm: (() -> Unit)?,
        onCancel: (() -> Unit)? = null
    ) {
        confirmDialog = ConfirmDialogFragment().apply {
            this.title = title
            this.content = content
            this.cancelText = cancelText
            this.confirmText = okText
            this.onConfirm = onConfirm
            this.onCancel = onCancel
        }
        confirmDialog?.show(supportFragmentManager, "")
        activeDialogs.add(confirmDialog)
    }
    /**
     * Logs the launch and builds the saved-image dialog, whose buttons offer the other feature, a
     * new image through a picker, sharing and closing. Nothing is shown or logged below STARTED.
     */
    fun showSavedImageDialog(saveImageResult: SaveResult?, sessionId: String?, imageId: String?) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_LAUNCH", Bundle().apply {
            putString("session_id", sessionId ?: "")
            putString("image_id", imageId ?: "")
        })
        savedImageShown = false
        savedImageDialog = SaveFinishDialog().apply {
            imageUri = saveImageResult?.savedImage
            // Yields the pair (outWidth, outHeight). A null stream gives a null size, and a stream
            // BitmapFactory cannot decode leaves both values at -1.
            imageSize = imageUri?.let { uri ->
                // Only the bounds are decoded to get the image size
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                IxveLioApplication.instance.contentResolver.openInputStream(uri).use { stream ->
                    stream?.let {
                        BitmapFactory.decodeStream(  it, null, options)
                        options.run { outWidth to outHeight }
                    }
                } }
            // The screen type picks the other feature: the editor offers enhancing with the
            // enhance icon, and any other screen offers object removal with the eraser icon.
            val isFromEditor  = this@BaseActivity is EditPhotoActivity
            imageDescription = this@BaseActivity.getString(if (isFromEditor) R.string.popup_saved_image_btn_enhance else R.string.popup_saved_image_btn_clean)
            imageResource =  if(isFromEditor) R.drawable.ic_enhance_image else R.drawable.ic_eraser
            show(supportFragmentManager, "")

            // Acts only when the save result has a uri; it then marks savedImageShown and hands
            // that uri to the view model for the other feature, logging which feature was chosen.
            onOtherFeatureCallback = {
                val context = this@BaseActivity
                val uri = saveImageResult?.uri
                val bundle = Bundle()
                if (uri != null) {
                    context.savedImageShown = true
                    if (context is EditPhotoActivity) {
                        Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_ENHANCE_IMAGE", bundle)
                        context.viewModel.handleImageForEnhance(uri)
                    } else {
                        Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_REMOVE_OBJECT", bundle)
                        context.viewModel.handleImageForRemoveObject(uri)
                    }
                }
            }

            // Marks savedImageShown and opens a picker that is asked to send its result back: the
            // removal picker from the editor, or the enhance picker from any other screen.
            onNewImageCallback = {
                Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE", Bundle().apply {
                    putString("session_id", sessionId ?: "")
                    putString("image_id", imageId ?: "")
                })
                this@BaseActivity.savedImageShown = true
                if(this@BaseActivity is EditPhotoActivity) openRemovePicker(true) else openEnhancePicker(true)

            }

            // Shares the savedImage uri through a system chooser with no title; nothing happens
            // when the result or its savedImage is null.
            onShareCallback = {
                Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_SHARE", Bundle().apply {
                    putString("session_id", sessionId ?: "")
                    putString("image_id", imageId ?: "")
                })
                val activity = this@BaseActivity
                val saveResult = saveImageResult?.savedImage
                if (saveResult != null) {
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, saveResult)
                        type = "image/*"
                    }
                    activity.startActivity(Intent.createChooser(sendIntent, null))
                }
            }
            // Closing the dialog without having moved on shows the share prompt, unless the
            // preference says sharing was already submitted or the prompt has already been shown.
            onDismissCallback = {
                val bundle = Bundle()
                bundle.putString("session_id", sessionId ?: "")
                bundle.putString("image_id", imageId ?: "")
                Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_CLOSE", bundle)

                if (!this@BaseActivity.savedImageShown) {
                    val prefs = IxveLioApplication.instance
                        .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    val submitted = prefs.getBoolean("submitted_sharing", false)
                    if (!submitted) {
                        // The share prompt is offered at most once
                        if(!ShareDialogState.isShown)            {
                            ShareDialogFragment().apply {
                                onDismissAction = { }
                                show(supportFragmentManager, "")
                            }
                            ShareDialogState.isShown = true
                        }


                    }
                }
            }



        }
        // Tracked so that a later dismissDialogs closes it; no earlier dialogs are dismissed
        // before it opens.
        activeDialogs.add(savedImageDialog)
    }


    /**
     * Closes the tracked dialogs and then shows a progress dialog whose title travels as the
     * dialog_title argument; the dialog is kept in both currentDialog and activeDialogs.
     */
    fun showLoadingDialog(withTitle: String = getString(R.string.popup_loading_save_image)) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        dismissDialogs()
        currentDialog = ProgressDialogFragment().apply {
            arguments= Bundle().apply { putString("dialog_title", withTitle) }
            show(supportFragmentManager, "")
        }
        activeDialogs.add(currentDialog)
    }


    /**
     * Finishes only when the user left the saved-image dialog by another path and this screen is
     * not the enhance screen.
     */
    open fun finishIfSavedNonEnhance() {
        if (savedImageShown && this !is EnhanceImageActivity) {
            finish()
        }

    }

    /**
     * The same check as finishIfSavedNonEnhance, but it exempts the editor instead.
     */
    open fun finishIfSavedNonEditor() {
        if (savedImageShown && this !is EditPhotoActivity) {
            finish()
        }

    }

    /**
     * The picker gets the feature name and the shouldSendResult flag as extras, and its result
     * comes back through EnhanceImageResultCallback.
     */
    fun openEnhancePicker(shouldSendResult: Boolean){
        enhanceImageLauncher.launch(
            Intent(this, ImagePickerActivity::class.java).apply {
                putExtra("FEATURE", "ENHANCE")
                putExtra("SHOULD_SEND_RESULT",shouldSendResult)
            }
        )
    }

    fun launchEnhanceActivity() {
        startActivity(Intent(this@BaseActivity, EnhanceImageActivity::class.java))
    }

    fun openRemovePicker(shouldSendResult: Boolean){
        removeImageLauncher.launch(
            Intent(this, ImagePickerActivity::class.java).apply {
                putExtra("FEATURE", "REMOVAL")
                putExtra("SHOULD_SEND_RESULT",shouldSendResult)
            }
        )
    }

    fun launchEditor() {
       startActivity(Intent(this, EditPhotoActivity::class.java))

    }


    /**
     * Closes only currentDialog; the dialog stays in activeDialogs, and currentDialog keeps its
     * reference.
     */
    fun dismissLoadingDialog() {
        currentDialog?.dismiss()
    }



    /** The picked image being prepared (ProcessEvent), as every screen shows it. */
    protected suspend fun collectProcessEvents() {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Processing shows the loading dialog, either done event goes to onPickedImageReady,
            // and a failure goes to onProcessError; any other event is ignored.
            viewModel.processEventFlow.collect { event ->
                when (event) {
                    ProcessEvent.ProcessingPickImage -> onProcessing()
                    ProcessEvent.ProcessPickObjectRemovalDone, ProcessEvent.ProcessPickEnhanceDone -> onPickedImageReady(event)
                    ProcessEvent.ProcessPickFailed -> onProcessError()
                    else -> Unit
                }
            }
        }
    }

    /**
     * By default onProcessing opens the loading dialog and onPickedImageReady closes it through
     * onProcessSuccess, so an override of onPickedImageReady that skips onProcessSuccess leaves
     * the dialog open.
     */
    open fun onProcessing() = showLoading()
    open fun onProcessSuccess() = hideLoading()
    /** The picked image is prepared for removing objects or for enhancing ([event] says which). */
    open fun onPickedImageReady(event: ProcessEvent) = onProcessSuccess()
    open fun onProcessError() = hideLoading()

    /** The upload's progress in percent; screens with an upload show it. */
    open fun onUploadProgress(progress: Int) {}

    /**
     * An empty message falls back to the save-image loading title, so showLoading() and
     * showLoading("") give the same dialog.
     */
    open fun showLoading(message: String = "") = showLoadingDialog(message.ifEmpty { getString(R.string.popup_loading_save_image) })
    open fun hideLoading() = dismissLoadingDialog()

    /** The generic error dialog, with OK only. */
    fun showErrorDialog() = showErrorDialog(ErrorType.API, null, null)

    /** Hooks of the screen's life: after the delayed start, on start, on resume, after pause. */
    open fun loadAppOpenAd() {}
    open fun refreshOnStart() {}
    open fun refreshOnResume() {}
    open fun onAfterPause() {}

    /**
     * Each lifecycle override calls super first and then its empty hook, so a subclass can react
     * without overriding the lifecycle method itself.
     */
    override fun onStart() {
        super.onStart()
        refreshOnStart()
    }

    override fun onResume() {
        super.onResume()
        refreshOnResume()
    }

    override fun onPause() {
        super.onPause()
        onAfterPause()
    }
}
