package ixvelio.app.remove.screen.editor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import editor.ImageQuality
import ui.PurchaseEvent
import app.databinding.TutorialOverlayBinding
import app.popup.EditorSaveClickListener
import app.popup.CloseBackClickListener
import app.popup.DispatchingClickListener
import app.popup.PopupClickListener
import app.popup.PromptActionClickListener
import app.popup.RatingClickListener
import app.popup.RatingUndoClickListener
import app.popup.RedoRateClickListener
import app.popup.TutorialClickListener
import app.remove.base.BaseActivity
import databinding.EditPhotoBinding
import editor.CloseObjectListAction
import editor.DetectedMaskToggleAction
import editor.EditModeSelectAction
import editor.EditPhotoViewModel
import editor.MaskCheckboxToggleAction
import editor.ObserveDataCoroutine
import editor.OpenObjectListAction
import editor.OtherTabClickAction
import editor.PeopleTabClickAction
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The remove-objects editor: the picked photo on the drawing pad, the edit tools (brush, Auto AI),
 * the detected-objects list, and the top bar (back, undo, redo, revert, save) plus Remove.
 */
class EditPhotoActivity : BaseActivity() {

    companion object {
        /** Preferences file and key of the Auto-AI tutorial, shown until its button is tapped. */
        private const val PREFS = "snap_edit"
        /**
         * closeTutorial sets this key; until then every onCreate inflates the tutorial again.
         */
        private const val SHOWN_AI_TUTORIAL = "SHOWN_AI_TUTORIAL"
    }

    override val viewModel: EditPhotoViewModel by viewModel()

    @JvmField
    val TAG = "EditPhotoActivity"

    lateinit var binding: EditPhotoBinding

    @JvmField
    var tutorialBinding: TutorialOverlayBinding? = null

    /** Opens the premium screen; a purchase made there is seen by the next save through the premium state. */
    @JvmField
    val premiumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    val sessionId: String? get() = viewModel.sessionId
    val imageId: String get() = viewModel.imageId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener(CloseBackClickListener(this, 1))
        binding.btnUndo.setOnClickListener(RatingUndoClickListener(this, 1))
        binding.btnRedo.setOnClickListener(RedoRateClickListener(this, 1))
        binding.btnRevert.setOnClickListener(RatingClickListener(this, 1))
        binding.enhanceButton.setOnClickListener(EditorSaveClickListener(this, 1))
        binding.btnRemove.setOnClickListener(DispatchingClickListener(this, 1))

        val modeAction = EditModeSelectAction(this)
        binding.editTools.onModeChanged = { mode -> modeAction.invoke(mode); Unit }
        // The eraser flag goes straight to the drawing view; each stroke records it when lifted.
        binding.editTools.onEraserModeChanged = { erase -> binding.editPad.binding.drawingView.eraserMode = erase; Unit }
        binding.editTools.onBrushSizeChanged = { _, size -> binding.editPad.setBrushSize(size); Unit }
        binding.editTools.onActionClicked = { onActionClick() }

        // A tap on the list and a tap on the canvas each update their own side; the other side
        // follows here so both show one selection.
        val listToggle = DetectedMaskToggleAction(this)
        binding.detectedObjects.onObjectSelect = { id, selected ->
            listToggle.invoke(id, selected)
            binding.editPad.binding.drawingView.apply {
                // The canvas side changes here and is redrawn so the box fill follows the list.
                if (selected) selectedMaskIds.add(id) else selectedMaskIds.remove(id)
            }.invalidate()
            refreshSelection()
            Unit
        }
        val canvasToggle = MaskCheckboxToggleAction(this)
        binding.editPad.toggleMaskSelect = { id, selected ->
            canvasToggle.invoke(id, selected)
            binding.detectedObjects.detectedObjects.filter { it.maskId == id }.forEach { it.isSelected = selected }
            binding.detectedObjects.objectAdapter.setObjectSelected(id, selected)
            refreshSelection()
        }
        val closeList = CloseObjectListAction(this)
        binding.detectedObjects.onClose = { closeList.invoke(); Unit }
        val peopleTab = PeopleTabClickAction(this)
        binding.detectedObjects.onPeopleSelect = { peopleTab.invoke(); Unit }
        val otherTab = OtherTabClickAction(this)
        binding.detectedObjects.onOtherSelect = { otherTab.invoke(); Unit }
        binding.editPad.binding.drawingView.onChanged = { refreshSelection() }

        lifecycleScope.launch { ObserveDataCoroutine(this@EditPhotoActivity).run() }
        // Collected only while started, so error dialogs are not shown while the editor is in the
        // background.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.purchaseEventFlow.collect { showFailure(it) } } }
        viewModel.loadInitialBitmap()
        showTutorialIfNeeded()
        // Last, once listeners are set, so undo, redo, revert and Remove start in step with the
        // history.
        updateToolbar()
    }

    private fun showTutorialIfNeeded() {
        val prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Once dismissed for good nothing is inflated; tutorialBinding stays null and the hide
        // calls do nothing.
        if (prefs.getBoolean(SHOWN_AI_TUTORIAL, false)) return
        tutorialBinding = TutorialOverlayBinding.inflate(layoutInflater, binding.root).apply {
            tutorialView.setOnClickListener(TutorialClickListener(this@EditPhotoActivity, 1))
            btnDismiss.setOnClickListener(PopupClickListener(this@EditPhotoActivity, 1))
            root.setOnClickListener(PromptActionClickListener(this@EditPhotoActivity, 1))
        }
    }

    fun hideProgress() = dismissLoadingDialog()

    /** A failed scan, erase or save (the view model's emitError): its error dialog; Retry runs the job again. */
    private fun showFailure(event: PurchaseEvent) {
        // Only errors are shown; other events are ignored here.
        if (event !is PurchaseEvent.Error) return
        hideProgress()
        showErrorDialog(event.errorType, event.message) { dialog ->
            dialog?.dismiss()
            // NORMAL quality retries the plain gallery save, any other quality the large save with
            // it; other actions only close the dialog.
            when (val action = event.onRetryAction) {
                EditPhotoViewModel.EditAction.ScanError -> viewModel.startAIScan()
                is EditPhotoViewModel.EditAction.SaveImage ->
                    if (action.quality == ImageQuality.NORMAL) viewModel.saveImageToGallery() else viewModel.saveLargeImageToGallery(action.quality)
                else -> Unit
            }
        }
    }

    /** Set when the picker hands back a new picture; otherwise a prepared picture is this save's result, to enhance. */
    private var pickedNewImage = false

    @Deprecated("Results arrive through the launchers; this only notes that the picker answered.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs for every result delivered here, the premium screen's too; anything but OK with a
        // data URI clears the flag.
        pickedNewImage = resultCode == RESULT_OK && data?.data != null
        super.onActivityResult(requestCode, resultCode, data)
    }

    /** After a save: a new picture opens a fresh editor, the saved result (enhance this result) the enhance screen. */
    override fun onProcessSuccess() {
        hideLoading()
        if (!savedImageShown) return
        if (pickedNewImage) launchEditor() else launchEnhanceActivity()
        pickedNewImage = false
        finish()
    }

    /** Remove is enabled while objects are selected or a brush mask is drawn. */
    fun refreshSelection() {
        val drawing = binding.editPad.binding.drawingView
        // Eraser-only strokes do not count as a drawn mask, so they leave Remove off.
        binding.btnRemove.isEnabled = drawing.selectedMaskIds.isNotEmpty() || drawing.hasStrokes()
        binding.btnUndo.isEnabled = binding.editPad.canUndoDrawing() || viewModel.hasHistory()
    }

    fun resetEditor() {
        binding.editPad.reset()
        updateToolbar()
    }

    /** Brings the top bar in step with the history: undo, redo, revert and save. */
    fun updateToolbar() {
        binding.btnRevert.isEnabled = viewModel.hasHistory()
        // Redo is offered from either the stroke redo stack or the view model.
        binding.btnRedo.isEnabled = binding.editPad.canRedoDrawing() || viewModel.canRedo()
        // refreshSelection also sets Remove and undo, so this call brings the whole top bar up to
        // date.
        refreshSelection()
    }

    /** The detected-objects counter opens the list. */
    fun onActionClick() {
        OpenObjectListAction(this).invoke()
    }

    /**
     * These three only hide the overlay; the key is not written, so the tutorial returns next
     * time.
     */
    fun hideAutoAiTutorial() = hideTutorial()

    fun hideBrushTutorial() = hideTutorial()

    fun hideAutoAiSpotlight() = hideTutorial()

    /** Dismissed for good: the tutorial is not shown again. */
    fun closeTutorial() {
        // apply() writes in the background; reads in this process see the value at once.
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(SHOWN_AI_TUTORIAL, true).apply()
        hideTutorial()
    }

    private fun hideTutorial() {
        tutorialBinding?.tutorialView?.visibility = View.GONE
        tutorialBinding?.root?.visibility = View.GONE
    }

    fun showPaywall() {
        premiumLauncher.launch(PremiumPlanActivity.newIntent(this, "editor"))
    }

    fun finishEditing() = finish()

    fun showError() {
        showErrorPopup()
        finish()
    }

    fun showErrorPopup() = showProgressDialog()
}
