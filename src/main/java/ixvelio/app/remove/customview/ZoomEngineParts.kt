package ixvelio.app.remove.customview

import android.graphics.RectF
import com.otaliastudios.zoom.ZoomEngine

/*
 * BeforeAfterImageSlider reads ZoomEngine's internal parts (zoomManager, stateController, dispatcher),
 * which zoomlayout keeps to itself; these stand for them through the engine's public calls.
 */

/** The engine's zoom settings. */
class ZoomSettings(private val engine: ZoomEngine) {
    var horizontalPanEnabled: Boolean
        get() = true
        set(value) = engine.setHorizontalPanEnabled(value)
    val maxZoom: Float get() = engine.getMaxZoom()
    /** zoomTo takes a zoom relative to the base (fit) zoom, so the base zoom is 1 there. */
    val baseZoom: Float get() = 1f
}

/** The engine's state: the content rect, in view pixels after the transformation. */
class ZoomState(private val engine: ZoomEngine) {
    val contentRect: RectF
        get() {
            val left = engine.panX * engine.realZoom
            val top = engine.panY * engine.realZoom
            return RectF(left, top, left + engine.contentWidth * engine.realZoom, top + engine.contentHeight * engine.realZoom)
        }
}

/** The engine's listeners; removing one removes it from the engine. */
class ZoomListeners(private val engine: ZoomEngine) {
    val listeners = object : AbstractMutableSet<ZoomEngine.Listener>() {
        override val size: Int get() = 0
        override fun iterator(): MutableIterator<ZoomEngine.Listener> = mutableSetOf<ZoomEngine.Listener>().iterator()
        override fun add(element: ZoomEngine.Listener): Boolean { engine.addListener(element); return true }
        override fun remove(element: ZoomEngine.Listener): Boolean { engine.removeListener(element); return true }
    }
}

val ZoomEngine.zoomManager: ZoomSettings get() = ZoomSettings(this)
val ZoomEngine.stateController: ZoomState get() = ZoomState(this)
val ZoomEngine.dispatcher: ZoomListeners get() = ZoomListeners(this)
