package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import ixvelio.app.remove.network.model.DetectObjectModel
import java.util.Stack

/**
 * The editor's drawing surface: the photo fitted to the view (drawMatrix maps image to view
 * coordinates), the brush strokes, and in Auto-AI mode the detected objects' boxes, selected ones
 * filled.
 */
class SnapDrawingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** One brush stroke in view coordinates with the brush width it was drawn with. */
    class Stroke(@JvmField val path: Path, @JvmField val width: Float, @JvmField val erase: Boolean = false)

    @JvmField var autoAiEnabled = false
    @JvmField var brushEnabled = true
    @JvmField var brushSize = 40f
    /** The eraser: new strokes wipe out parts of the strokes drawn before. */
    @JvmField var eraserMode = false
    @JvmField val selectedMaskIds: MutableSet<String> = linkedSetOf()
    @JvmField val detectedObjects: MutableList<DetectObjectModel> = mutableListOf()
    @JvmField val drawMatrix = Matrix()
    @JvmField val masks: MutableMap<String, Pair<String, RectF>> = linkedMapOf()
    /**
     * Objects whose mask id is here are neither drawn nor hit by taps.
     */
    @JvmField val maskDeleteIds: MutableSet<String> = linkedSetOf()
    /**
     * paths is the undo stack and undonePaths the redo stack; a new stroke empties the redo stack.
     */
    @JvmField val paths = Stack<Stroke>()
    @JvmField val undonePaths = Stack<Stroke>()
    /** Called after the strokes change (a new stroke, undo, redo). */
    @JvmField var onChanged: (() -> Unit)? = null
    /** Called with a mask id and its new selected state when a box is tapped in Auto-AI mode. */
    @JvmField var onMaskToggle: ((String, Boolean) -> Unit)? = null

    var bitmap: Bitmap? = null
        private set
    private var current: Path? = null
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.argb(140, 255, 40, 80)
    }
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.rgb(40, 160, 255)
    }
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        // CLEAR wipes whatever is already drawn under the path, within the current layer or
        // bitmap.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val selectedPaint = Paint().apply { color = Color.argb(110, 255, 40, 80) }

    fun setImageBitmap(value: Bitmap) {
        bitmap = value
        fitImage()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Before layout the size is zero, so a bitmap set early is fitted here.
        fitImage()
    }

    private fun fitImage() {
        val bmp = bitmap ?: return
        if (width == 0 || height == 0) return
        // CENTER keeps the aspect ratio and centres: a 2000x1000 photo in a 1000x1000 view is
        // scaled 0.5 and drawn 1000x500 at y 250.
        drawMatrix.setRectToRect(
            RectF(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
    }

    /** Whether a stroke was drawn, i.e. a brush mask exists. */
    fun hasStrokes(): Boolean = paths.any { !it.erase }

    /**
     * The strokes as a mask of the shown photo's size: white where the brush went, transparent
     * elsewhere; null when nothing was drawn.
     */
    fun createMask(): Bitmap? {
        val bmp = bitmap ?: return null
        if (!hasStrokes()) return null
        val mask = Bitmap.createBitmap(bmp.width, bmp.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mask)
        // Strokes are in view coordinates; the inverse maps them onto photo pixels, widths too: at
        // scale 0.5 a 40 px stroke covers 80 mask pixels.
        val inverse = Matrix().also { drawMatrix.invert(it) }
        canvas.concat(inverse)
        // A copy, so the shared strokePaint keeps its colour; white is fully opaque.
        val paint = Paint(strokePaint).apply { color = Color.WHITE }
        // Eraser strokes clear the mask bitmap, which holds only strokes, so they take away brush
        // coverage.
        drawStrokes(canvas, paint)
        return mask
    }

    fun clearStrokes() {
        paths.clear()
        undonePaths.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { canvas.drawBitmap(it, drawMatrix, null) }
        if (autoAiEnabled) {
            for (obj in detectedObjects) {
                if (obj.maskId in maskDeleteIds) continue
                // Box rects are drawn and hit-tested in view coordinates, without drawMatrix; the
                // fill goes under the outline.
                if (obj.maskId in selectedMaskIds) canvas.drawRect(obj.rectF, selectedPaint)
                canvas.drawRect(obj.rectF, boxPaint)
            }
        }
        // The strokes go on their own layer so the eraser's strokes clear only strokes.
        val layer = canvas.saveLayer(null, null)
        drawStrokes(canvas, strokePaint)
        current?.let {
            val paint = if (eraserMode) clearPaint else strokePaint
            paint.strokeWidth = brushSize
            canvas.drawPath(it, paint)
        }
        canvas.restoreToCount(layer)
    }

    private fun drawStrokes(canvas: Canvas, paint: Paint) {
        for (stroke in paths) {
            val p = if (stroke.erase) clearPaint else paint
            // Paints are shared by strokes of different widths, so the width is set before every
            // draw.
            p.strokeWidth = stroke.width
            canvas.drawPath(stroke.path, p)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (autoAiEnabled) {
            // Only the finger's lift toggles a box.
            if (event.action == MotionEvent.ACTION_UP) {
                // The smallest box under the finger wins, so a small object inside a large one
                // can be picked.
                val hit = detectedObjects
                    .filter { it.maskId !in maskDeleteIds && it.rectF.contains(event.x, event.y) }
                    .minByOrNull { it.rectF.width() * it.rectF.height() }
                if (hit != null) {
                    // The new state is the opposite of the current one; this view leaves
                    // selectedMaskIds to the onMaskToggle handler.
                    val selected = hit.maskId !in selectedMaskIds
                    onMaskToggle?.invoke(hit.maskId, selected)
                }
            }
            // Consuming every touch in Auto-AI mode keeps it from drawing strokes.
            return true
        }
        // Returning false lets the touch go on to the parent when drawing is off or there is no
        // photo.
        if (!brushEnabled || bitmap == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> current = Path().apply { moveTo(event.x, event.y) }
            MotionEvent.ACTION_MOVE -> current?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                current?.let {
                    // The tiny offset turns a tap into a short segment, so the round cap draws a
                    // dot; a zero-length path draws nothing.
                    it.lineTo(event.x + 0.1f, event.y + 0.1f)
                    paths.push(Stroke(it, brushSize, eraserMode))
                    undonePaths.clear()
                }
                current = null
                onChanged?.invoke()
            }
            // A second finger means a pinch on the pad, not a stroke.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN -> current = null
        }
        invalidate()
        return true
    }
}
