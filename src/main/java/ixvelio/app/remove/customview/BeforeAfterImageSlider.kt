/*
 * Shows a before picture and an after picture stacked inside a zoomable layout, with a seek bar
 * whose thumb sets where each picture is clipped, so the two meet at a movable divider. The caller
 * sets the before picture first, which locks zoom and hides the slider. setAfterImage then sizes
 * both image views, waits for layout and starts a clip task. That task calls back through setReady
 * and onProgress, which show the slider, match the frames and seek bar to the zoom engine's scroll
 * range and later raise the zoom limit. zoomApplied and pendingLoad carry state between these
 * calls, and each new before picture restarts the cycle.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.doOnNextLayout
import androidx.core.view.doOnPreDraw
import databinding.ImageSliderLayoutBinding
import coil.load
import imaging.ImageSizeReader
import java.io.File
import app.remove.slider.ClipImageProcessorTask
import app.remove.slider.ProgressSyncTask
import ixvelio.app.remove.R
import kotlinx.coroutines.Job
import androidx.core.view.postDelayed
import androidx.viewbinding.ViewBindings
import com.otaliastudios.zoom.ZoomEngine

class BeforeAfterImageSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs), ClipImageProcessorTask.ClipCallback, ZoomEngine.Listener {

    /**
     * Set to null on detach, after which setBeforeImage skips reading the size and keeps the
     * previous imageSize.
     */
    private var imageSizeReader: ImageSizeReader? = ImageSizeReader()

    /**
     * When true, setBeforeImage snaps zoom back to 1 and caps it there until setReady raises the
     * limit again.
     */
    var resetZoom = true

    /**
     * Width and height of the last before picture, (0, 0) until one is read.
     */
    private var imageSize: Pair<Int, Int> = Pair(0, 0)

    /**
     * Makes the setup in setReady run only once per before picture; setBeforeImage clears it.
     */
    private var zoomApplied = false

    /**
     * The running clip task, cancelled whenever a new before or after picture is set.
     */
    private var pendingLoad: Job? = null

    @JvmField
    var binding: ImageSliderLayoutBinding

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.image_slider_layout, this, false)
        addView(view)

        // id of the child being looked up, reported when that child is missing
        var missingId = R.id.after_image_view_id
        // Each lookup sets missingId first. When a view is absent the block returns null, and the
        // exception below names that exact id.
        binding = run {
            val afterImageViewId = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@run null
            missingId = R.id.after_placeholder
            val afterPlaceholder = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@run null
            missingId = R.id.before_image_view_id
            val beforeImageViewId = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@run null
            missingId = R.id.flAfter
            val flAfter = ViewBindings.findChildViewById(view, missingId) as FrameLayout? ?: return@run null
            missingId = R.id.flBefore
            val flBefore = ViewBindings.findChildViewById(view, missingId) as FrameLayout? ?: return@run null
            missingId = R.id.groupSlider
            val groupSlider = ViewBindings.findChildViewById(view, missingId) as Group? ?: return@run null
            missingId = R.id.seekbar
            val seekbar = ViewBindings.findChildViewById(view, missingId) as UnSeekableSeekBar? ?: return@run null
            missingId = R.id.seekbarDivider
            val seekbarDivider = ViewBindings.findChildViewById(view, missingId) as View? ?: return@run null
            missingId = R.id.sliderTutorialAnchor
            val sliderTutorialAnchor = ViewBindings.findChildViewById(view, missingId) as View? ?: return@run null
            missingId = R.id.viewThumb
            val viewThumb = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@run null
            missingId = R.id.zoomLayout
            val zoomLayout = ViewBindings.findChildViewById(view, missingId) as SnapZoomLayout? ?: return@run null
            ImageSliderLayoutBinding(
                view as ConstraintLayout,
                afterImageViewId,
                afterPlaceholder,
                beforeImageViewId,
                flAfter,
                flBefore,
                groupSlider,
                seekbar,
                seekbarDivider,
                sliderTutorialAnchor,
                viewThumb,
                zoomLayout
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )

        // Min and max zoom are both 1, which keeps the content at zoom 1 until setReady lifts the
        // maximum to 4. One finger pans, and only vertical overscroll is allowed.
        binding.zoomLayout.apply {
            setMinZoom(1f)
            setMaxZoom(1f)
            setOverScrollHorizontal(false)
            setOverScrollVertical(true)
            setOverPinchable(true)
            setAllowFlingInOverscroll(false)
            setOverPinchable(false)
            setOneFingerScrollEnabled(true)
            engine.addListener(this@BeforeAfterImageSlider)
            engine.setHorizontalPanEnabled(true)
        }
    }

    override fun onIdle(engine: ZoomEngine) {}

    /**
     * Moves the thumb and divider to the seek bar position and clips the frames, so the after
     * picture shows right of the divider and the before picture left of it.
     */
    override fun onProgress(progress: Int) {
        // Margin of the centred seek bar. Example: width 1080 and a seek bar of 1000 give left 40,
        // so at progress 50 of max 100 the thumb sits at 500 + 40 = 540.
        val left = (measuredWidth - binding.seekbar.measuredWidth) / 2
        binding.viewThumb.translationX =
            ((binding.seekbar.measuredWidth * progress) / binding.seekbar.max) + left.toFloat()
        binding.seekbarDivider.translationX = binding.viewThumb.translationX

        val afterRect = Rect()
        binding.flAfter.getDrawingRect(afterRect)
        // Integer math: with a 1000 px frame and progress 30 of 100, the after frame's visible
        // part starts at x = 300.
        binding.flAfter.clipBounds = Rect(afterRect).apply {
            this.left = (afterRect.width() * progress) / binding.seekbar.max
        }
        val beforeRect = Rect()
        binding.flBefore.getDrawingRect(beforeRect)
        // Uses the after frame's width too, so both clip edges fall at the same x.
        binding.flBefore.clipBounds = Rect(beforeRect).apply {
            right = (afterRect.width() * progress) / binding.seekbar.max
        }
    }

    /**
     * Called back by the clip task. It shows or hides the slider, and on the first call after a
     * new before picture it re-adds the zoom listener and lays out the frames and seek bar.
     */
    override fun setReady(ready: Boolean) {
        binding.seekbar.visibility = if (ready) VISIBLE else GONE
        binding.groupSlider.visibility = if (ready) VISIBLE else GONE

        if (!zoomApplied) {
            zoomApplied = true
            binding.zoomLayout.engine.addListener(this)

            // Skips the relayout when the maximum zoom is already 4.
            if (binding.zoomLayout.engine.getMaxZoom() != 4f) {
                layoutImages(binding.zoomLayout.engine)
                layoutSeekbar(binding.zoomLayout.engine)
            }

            // The zoom limit rises only 200 ms after this call.
            binding.zoomLayout.postDelayed(200L) { binding.zoomLayout.engine.setMaxZoom(4f, 0) }
        }
    }

    override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {}

    /**
     * Shifts both frames down only when -panY * realZoom is zero or negative, using its absolute
     * value; for example panY 15 at realZoom 2 gives 30, while panY -20 gives 0.
     */
    fun layoutImages(engine: ZoomEngine) {
        // calc before after layout
        val translationY = (-engine.panY * engine.realZoom).toInt()
            .let { if (it > 0) 0 else Math.abs(it) }
        binding.flAfter.translationY = translationY.toFloat()
        binding.flBefore.translationY = translationY.toFloat()

        // A negative horizontal scroll offset makes each frame as wide as the engine's scroll
        // range; otherwise it fills the parent.
        binding.flAfter.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width =
                if (engine.computeHorizontalScrollOffset() >= 0) ViewGroup.LayoutParams.MATCH_PARENT
                else engine.computeHorizontalScrollRange()
            this.layoutParams = layoutParams
        }

        binding.flBefore.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width =
                if (engine.computeHorizontalScrollOffset() < 0) engine.computeHorizontalScrollRange()
                else ViewGroup.LayoutParams.MATCH_PARENT
            this.layoutParams = layoutParams
        }
    }

    /**
     * Gives the seek bar the same width rule as the frames, then schedules ProgressSyncTask with
     * this slider 200 ms later.
     */
    fun layoutSeekbar(engine: ZoomEngine) {
        binding.seekbar.apply {
            val layoutParams = binding.seekbar.layoutParams as ConstraintLayout.LayoutParams
            if (engine.computeHorizontalScrollOffset() < 0) {
                layoutParams.width = engine.computeHorizontalScrollRange()
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            this@BeforeAfterImageSlider.postDelayed(ProgressSyncTask(this@BeforeAfterImageSlider), 200)
            this.layoutParams = layoutParams
        }
    }

    /**
     * After detaching, setBeforeImage stops reading sizes; setAfterImage creates its own reader
     * each time.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        imageSizeReader = null
    }

    /**
     * Reads the after picture's size and returns silently if it can't be read. It sizes both image
     * views to it and, until that size is laid out and the engine reports a non-zero scroll range,
     * calls itself again on the next pre-draw. Once both conditions hold, it starts the clip task.
     */
    fun setAfterImage(imageFile: String) {
        binding.afterImageViewId.visibility = VISIBLE
        binding.groupSlider.visibility = VISIBLE

        val srcSize = ImageSizeReader().readSize(imageFile) ?: return
        val dstSize = imageSize
        val scaleFactor = if (dstSize.second == 0) 0 else srcSize.second / dstSize.second

        binding.zoomLayout.engine.computeHorizontalScrollOffset()
        pendingLoad?.cancel(null)
        // Both pictures take the enhanced picture's size (the original scaled up to it), so the after
        // picture loads at full size; the clip task needs that size laid out.
        val sized = binding.afterImageViewId.width == srcSize.first && binding.afterImageViewId.height == srcSize.second
        // Assigning layout params requests a layout, which the pre-draw retry below waits for.
        if (!sized) for (view in listOf(binding.beforeImageViewId, binding.afterImageViewId)) {
            view.layoutParams = view.layoutParams.apply { width = srcSize.first; height = srcSize.second }
        }
        if (!sized || binding.zoomLayout.engine.computeHorizontalScrollRange() == 0) {
            // Not laid out yet: the clip task divides by this width, so the load waits for the layout.
            // ZoomLayout takes its content size on the global layout, which comes before the pre-draw.
            binding.zoomLayout.doOnPreDraw { setAfterImage(imageFile) }
            return
        }
        // Passes the engine's scroll offset, this slider's own horizontal scroll range and the
        // engine's scroll range; results come back through setReady and onProgress.
        pendingLoad = ClipImageProcessorTask<Any>(
            binding.afterImageViewId,
            binding.seekbar,
            binding.zoomLayout.engine.computeHorizontalScrollOffset(),
            computeHorizontalScrollRange(),
            binding.zoomLayout.engine.computeHorizontalScrollRange(),
            this
        ).execute(imageFile)
    }

    /**
     * Starts a new comparison: clears zoomApplied so the next setReady repeats its setup, and
     * cancels any clip task for the previous after picture.
     */
    fun setBeforeImage(file: String) {
        zoomApplied = false
        // Stops zoom callbacks until the slider appears again, where setReady
        // adds the listener back.
        binding.zoomLayout.engine.removeListener(this)
        pendingLoad?.cancel(null)
        if (resetZoom) {
            binding.zoomLayout.engine.zoomTo(1f, false)
            binding.zoomLayout.engine.setMaxZoom(1f, 0)
        }

        // Hides the after picture and the slider until the after picture arrives; INVISIBLE keeps
        // the after view in layout, so its size still counts.
        binding.afterPlaceholder.visibility = GONE
        binding.afterImageViewId.visibility = INVISIBLE
        binding.groupSlider.visibility = GONE
        binding.beforeImageViewId.load(File(file))

        // Skipped when the reader is null after detach.
        imageSizeReader?.readSize(file)?.apply { imageSize = this }
    }

    /**
     * Loads a picture into the after placeholder; setBeforeImage hides that view again.
     */
    fun setPlaceholder(file: String) {
        binding.afterPlaceholder.load(File(file))
    }
}
