package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import com.otaliastudios.zoom.ZoomLayout

/** The zoomable, pannable frame of the before / after slider (a ZoomLayout; the slider sets its zoom range). */
class SnapZoomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZoomLayout(context, attrs)
