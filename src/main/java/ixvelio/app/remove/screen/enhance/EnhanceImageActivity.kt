package ixvelio.app.remove.screen.enhance

import android.net.Uri
import android.os.Bundle
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.popup.EnhanceSaveClickListener
import app.remove.base.BaseActivity
import app.remove.slider.AutoAiClickListener
import app.remove.slider.BrushClickListener
import app.remove.slider.DetectedObjectTypeClickListener
import app.remove.slider.DialogClickListener
import app.remove.slider.EditToolsClickListener
import app.remove.slider.ScreenClickListener
import app.events.PickResult
import app.save.SaveResult
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.ActivityEnhanceImageBinding
import databinding.EnhanceTutorialBinding
import enhance.viewmodel.BackOrAlbumClickListener
import enhance.viewmodel.EnhanceEventCollector
import enhance.viewmodel.EnhanceImageViewModel
import enhance.viewmodel.EnhanceResultHandler
import enhance.viewmodel.ModelClickListener
import enhance.viewmodel.PremiumZoomClickListener
import enhance.viewmodel.SetupEventCoroutine
import enhance.viewmodel.ZoomClickListener
import events.EnhanceEvent
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import subscription.PremiumStatus
import ui.ErrorType
import ui.UiState

/**
 * The enhance screen. The picked image (the view model's temp file) is uploaded and enhanced by the
 * backend; the original and the enhanced picture are shown in the before / after slider, with the face
 * model options, the faces found, 2x / 4x zoom (4x for premium users), a tutorial overlay the first
 * time, and Download (the save flow of EnhanceSaveClickListener and EnhanceSelectionDialog).
 */
class EnhanceImageActivity : BaseActivity() {
    /**
     * Resolved through Koin, so one view model instance outlives rotation and is shared by all the
     * listeners below.
     */
    override val viewModel: EnhanceImageViewModel by viewModel()

    /** The screen's views. */
    lateinit var binding: ActivityEnhanceImageBinding
    /**
     * Assigned in onCreate before rvFaces gets it. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var faceController: FacesController

    /** The face model option buttons, in model order. */
    @JvmField
    val optionViews: MutableList<TextView> = mutableListOf()

    /** The inflated tutorial overlay, null until the tutorial stub inflates. */
    @JvmField
    var tutorialView: View? = null
    /**
     * Null until the tutorial stub inflates; showNextTutorial does nothing while it is null.
     */
    @JvmField
    var tutorialBinding: EnhanceTutorialBinding? = null

    /** Opens the premium screen; its result (by "source") saves, re-enhances or replays the save button. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val premiumLauncher: ActivityResultLauncher<android.content.Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        EnhanceResultHandler(this) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnhanceImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // List order is the model index. Position N is handed to ModelClickListener as index N, so
        // reordering these buttons changes which model each one selects.
        optionViews += listOf(binding.selectModelButton, binding.btnModel2, binding.btnModel3)
        optionViews.forEachIndexed { index, view -> view.setOnClickListener(ModelClickListener(this, index)) }
        faceController = FacesController()
        binding.rvFaces.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFaces.setController(faceController)
        // A null face means the tap cleared the selection, so the editor goes back to Idle instead
        // of keeping a stale face id.
        faceController.onFaceSelected = { face ->
            viewModel.editorState = face?.let { EnhanceImageViewModel.EditorState.FaceSelected(it.id) } ?: EnhanceImageViewModel.EditorState.Idle
        }

        binding.btnBack.setOnClickListener(BackOrAlbumClickListener(this, 0))
        binding.btnSave.setOnClickListener(EnhanceSaveClickListener(this, 1))
        binding.btnZoomX2.setOnClickListener(ZoomClickListener(this, 0))
        binding.btnZoomX4.setOnClickListener(PremiumZoomClickListener(this))
        binding.vUnlockPro.setOnClickListener(app.popup.EnhanceClickListener(this, 1))
        // The pro model (4) is for premium users: the toggle is on for them, and the enhance button
        // enhances with model 4 when it is on, otherwise with model 2.
        binding.toggleButton.isEnabled = PremiumStatus.isPremium()
        binding.enhanceButton.setOnClickListener(DetectedObjectTypeClickListener(this, 2))
        // The button hides itself before re-enhancing at the current zoom factor, so a second tap
        // can't start a parallel request.
        binding.btnRetry.setOnClickListener {
            it.visibility = View.GONE
            viewModel.enhanceImage(viewModel.zoomFactor, true)
        }

        // Runs once for the activity's lifetime and is not tied to STARTED, unlike the two
        // collectors below.
        lifecycleScope.launch { SetupEventCoroutine.run(this@EnhanceImageActivity) }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The cast is unchecked: only the function shape is checked at call time, never
                // that events are EnhanceEvent.
                @Suppress("UNCHECKED_CAST")
                val onEvent = EnhanceEventCollector(this@EnhanceImageActivity, null) as suspend (EnhanceEvent) -> Unit
                // Collection stops below STARTED and restarts on return, so events aren't applied
                // to a stopped screen.
                viewModel.enhanceEventFlow.collect { onEvent(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state -> showState(state) }
            }
        }
        // More than one face found: a free user is offered Pro to enhance every face (the click hides the offer).
        lifecycleScope.launch {
            // Not bound to STARTED: the Pro offer keeps updating until the activity is destroyed.
            viewModel.additionalFacesFlow.collect { state ->
                binding.vUnlockPro.visibility = if (state.faces.size > 1 && !PremiumStatus.isPremium()) View.VISIBLE else View.GONE
            }
        }
        // Called after the collectors are launched. The two STARTED-bound ones only begin at
        // onStart, so anything emitted before then reaches them only if their flows replay it.
        viewModel.loadInitialBitmap()
    }

    /** The saved picture, prepared for removing objects, opens the editor; a newly picked picture is enhanced here. */
    override fun onPickedImageReady(event: PickResult) {
        hideLoading()
        // Only the removal-ready event opens the editor; every other pick result restarts
        // enhancing with the new picture.
        if (event == PickResult.ProcessPickObjectRemovalDone) launchEditor() else viewModel.pickupNewImage()
    }

    /** Enhancing shows the upload's progress; an error offers a retry. */
    private fun showState(state: UiState) {
        // Processing hides Retry, UploadProgress shows the percentage, Error replaces the progress
        // with a dialog, and any other state just hides the progress.
        when (state) {
            is UiState.Processing -> binding.btnRetry.visibility = View.GONE
            is UiState.UploadProgress -> binding.tvProgress.apply {
                visibility = View.VISIBLE
                text = getString(R.string.editor_enhance_progress, state.progress)
            }
            is UiState.Error -> {
                binding.tvProgress.visibility = View.GONE
                // The dialog may come back null, hence the safe call. Retry runs the failing
                // step's own retryAction, not a fresh enhance.
                showErrorDialog(state.errorType, state.message) { dialog ->
                    dialog?.dismiss()
                    state.retryAction()
                }
            }
            else -> binding.tvProgress.visibility = View.GONE
        }
    }

    /** Enhancing or saving failed, or there is no image to enhance. */
    fun showError() {
        // The blocking overlay is lifted first so the screen is usable behind the dialog; its
        // button re-enhances at the current zoom.
        binding.blockView.visibility = View.GONE
        showErrorDialog(ErrorType.API, null) { dialog ->
            dialog?.dismiss()
            viewModel.enhanceImage(viewModel.zoomFactor, true)
        }
    }

    /** Enhancing failed: the screen is usable again and offers a retry. */
    fun showRetry() {
        binding.blockView.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        binding.btnRetry.visibility = View.VISIBLE
    }

    /** Shows the save-finished popup for the saved picture [uri] (its cross-feature button removes objects from it). */
    fun openResult(uri: Uri?, sessionId: String, imageId: String) =
        showSavedImageDialog(uri?.let { SaveResult(it, it) }, sessionId, imageId)

    /** Leaving with an enhanced picture not yet saved asks first. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first closes a visible tutorial and stays on the screen; closing also marks both
        // tutorials shown.
        if (tutorialView?.visibility == View.VISIBLE) {
            hideSelectModelTutorial()
            return
        }
        // With unsaved work, OK finishes the activity and Cancel leaves everything as it was.
        if (viewModel.isUnsaved) {
            showConfirmDialog(
                title = getString(R.string.popup_confirm_leave_title),
                content = getString(R.string.popup_confirm_leave_body),
                cancelText = getString(R.string.common_cancel),
                okText = getString(R.string.common_ok),
                onConfirm = { finish() },
                onCancel = null
            )
            return
        }
        // Reached only with no tutorial showing and nothing unsaved.
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    /** The tutorial's second part: the model options, each spotlighted button picks a model. */
    fun showNextTutorial() {
        val tutorial = tutorialBinding ?: return
        val prefs = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        // The models part was already seen, so the overlay closes and both flags are stored again.
        if (prefs.getBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", false)) {
            hideSelectModelTutorial()
            return
        }
        // The same overlay switches from the slider part to the model part.
        tutorial.tutorialGroupSlider.visibility = View.GONE
        tutorial.tutorialGroupModels.visibility = View.VISIBLE
        tutorial.tvGuideline.setText(R.string.tutorial_enhance_models)
        tutorial.btnTutorialAction.setText(R.string.tutorial_enhance_got_it)
        tutorial.btnTutorialAction.setOnClickListener(EditToolsClickListener(this, 1))
        tutorial.root.setOnClickListener(DialogClickListener(this, 2))
        tutorial.btnTutorialModel1.setOnClickListener(BrushClickListener(this, 2))
        tutorial.btnTutorialModel2.setOnClickListener(AutoAiClickListener(this, 2))
        tutorial.btnTutorialModel3.setOnClickListener(ScreenClickListener(this, 1))
        // Logged each time the second part is shown.
        Firebase.analytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_LAUNCH", Bundle())
    }

    /** Closes the tutorial for good. */
    fun hideSelectModelTutorial() {
        tutorialView?.visibility = View.GONE
        // Both flags are written together, so neither part shows again. apply() writes
        // asynchronously.
        IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
            .putBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", true)
            .putBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", true)
            .apply()
        window.statusBarColor = getColor(R.color.enhance_background)
    }
}
