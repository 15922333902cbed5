package ixvelio.app.remove.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.abs

/**
 * The before / after divider's seek bar: it moves only when its thumb is dragged; a tap elsewhere on
 * the bar does not jump the divider there (and the touch goes on to the zoom layout below).
 */
class UnSeekableSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val track = width - paddingLeft - paddingRight
            // The thumb's x is its share of the track plus padding, in Long against overflow:
            // width 1000, padding 20 each, progress 50 of 100 gives 500.
            val thumbX = paddingLeft + if (max > 0) track.toLong() * progress / max else 0L
            val reach = maxOf(thumb?.bounds?.width() ?: 0, height)
            // Rejecting the DOWN means no later move of that gesture reaches this bar.
            if (abs(event.x - thumbX) > reach) return false
        }
        return super.onTouchEvent(event)
    }
}
