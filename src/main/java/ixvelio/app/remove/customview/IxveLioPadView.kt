/*
 * Wraps the drawing view in a frame that can be zoomed and panned. A pinch scales the inflated
 * root evenly between 1x and 4x. When one-finger scroll is on, a single-finger drag moves the root
 * by translation and the brush is off. The drawing view's touches go to a PadTouchListener, and
 * its mask taps go to a MaskToggleCallback, both built with this pad. Strokes, detected objects
 * and the selection live in the drawing view and are only read or cleared here.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import app.remove.slider.MaskToggleCallback
import app.remove.slider.PadTouchListener
import views.DrawingContainer

/**
 * The editor's canvas: holds the drawing view, zooms with two fingers and, when one-finger scroll
 * is on (every mode but the brush), pans with one.
 */
class IxveLioPadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    @JvmField var editMode: EditToolsView.EditMode = EditToolsView.EditMode.BRUSH

    /**
     * Inflated into this frame; its root is the view that zoom and pan transform.
     */
    @JvmField val binding: DrawingContainer = DrawingContainer.inflate(LayoutInflater.from(context), this)

    /** Called with a mask id and whether it became selected, when a box is tapped on the canvas. */
    var toggleMaskSelect: ((String, Boolean) -> Unit)? = null

    /**
     * Set only through setOneFingerScrollEnabled, so the pan flag and the brush flag stay
     * opposite.
     */
    private var oneFingerScroll = false
    private var fling = false
    /**
     * Raw screen coordinates of the last event; pan deltas are measured from these.
     */
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val root = binding.root
            // Example: at scale 3.5 a pinch factor of 1.5 gives 5.25, which is clamped to 4.
            val scale = (root.scaleX * detector.scaleFactor).coerceIn(1f, 4f)
            root.scaleX = scale
            root.scaleY = scale
            return true
        }
    })

    init {
        val maskToggle = MaskToggleCallback(this)
        binding.drawingView.onMaskToggle = { id, selected -> maskToggle.invoke(id, selected) }
        binding.drawingView.setOnTouchListener(PadTouchListener(this))
    }

    fun setOneFingerScrollEnabled(enabled: Boolean) {
        oneFingerScroll = enabled
        // One-finger drags either pan or draw, never both.
        binding.drawingView.brushEnabled = !enabled
    }

    fun setFlingEnabled(enabled: Boolean) {
        fling = enabled
    }

    fun setBrushSize(size: Int) {
        binding.drawingView.brushSize = size.toFloat()
    }

    fun setImageBitmap(bitmap: Bitmap) = binding.drawingView.setImageBitmap(bitmap)

    /**
     * A copy, so callers cannot change the view's selection through it.
     */
    fun getSelectedIds(): List<String> = binding.drawingView.selectedMaskIds.toList()

    /**
     * Types come in detectedObjects order, not in the order of selection; a selected id with no
     * detected object adds nothing.
     */
    fun getSelectedObjectTypes(): List<String> = binding.drawingView.run {
        detectedObjects.filter { it.maskId in selectedMaskIds }.map { it.type }
    }

    /**
     * Eraser strokes count too, since they are pushed onto the same stack.
     */
    fun canUndoDrawing(): Boolean = binding.drawingView.paths.isNotEmpty()

    fun canRedoDrawing(): Boolean = binding.drawingView.undonePaths.isNotEmpty()

    /** Hands the brush mask (null when nothing was drawn) to the callback. */
    fun requestBitmap(callback: (Bitmap?) -> Unit) {
        callback(binding.drawingView.createMask())
    }

    /** Drops the strokes and the selection and shows the photo unzoomed. */
    fun reset() {
        binding.drawingView.selectedMaskIds.clear()
        binding.drawingView.clearStrokes()
        // Also undoes any pinch zoom or pan left from handleTouch.
        binding.root.apply {
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
        }
    }

    /**
     * Detected objects stay, so their boxes are redrawn unfilled.
     */
    fun clearBoundingBox() {
        binding.drawingView.selectedMaskIds.clear()
        binding.drawingView.invalidate()
    }

    fun clearDetectObj() {
        binding.drawingView.apply {
            detectedObjects.clear()
            masks.clear()
            selectedMaskIds.clear()
        }.invalidate()
    }

    companion object {
        @JvmStatic
        fun handleTouch(pad: IxveLioPadView, v: View, ev: MotionEvent) {
            // The pinch detector sees every event first, so zoom works in every mode, brush
            // included.
            pad.scaleDetector.onTouchEvent(ev)
            // Panning happens only with one finger and when no pinch is in progress, so a pinch
            // does not also drag.
            if (!pad.oneFingerScroll || ev.pointerCount > 1 || pad.scaleDetector.isInProgress) return
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    pad.lastX = ev.rawX
                    pad.lastY = ev.rawY
                }
                // Raw coordinates are used because translating the root shifts the view's local
                // ones. For example, rawX going from 100 to 130 adds 30 to translationX.
                MotionEvent.ACTION_MOVE -> {
                    val root = pad.binding.root
                    root.translationX += ev.rawX - pad.lastX
                    root.translationY += ev.rawY - pad.lastY
                    pad.lastX = ev.rawX
                    pad.lastY = ev.rawY
                }
            }
        }
    }
}
