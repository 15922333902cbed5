/*
 * Shows tooltip popups chosen by type and placed above or below an anchor view. The layout's arrow
 * is shifted sideways so it points at the anchor. Each popup is added to the shared popupWindows
 * list when shown and removed from it on dismiss, so the list holds the tooltips currently open. A
 * tooltip closes on its close button or on an outside touch.
 */
package app.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R

object TooltipManager {
    /**
     * Tooltips currently showing, in the order they were shown.
     */
    val popupWindows = mutableListOf<PopupWindow>()

    @SuppressLint("ClickableViewAccessibility")
    fun showTooltip(activity: Activity, anchor: View, type: Int, arrowDirection: Int) {
        // Any type that matches none of these TooltipType constants falls back to the removal
        // tooltip.
        val layoutResId = when (type) {
            TooltipType.BRUSH -> R.layout.tool_tip_brush
            TooltipType.OBJECT_DETECTED -> R.layout.tool_tip_object_detected
            TooltipType.ENHANCE_SLIDER -> R.layout.tooltip_enhance_slider
            TooltipType.ENHANCE_IMAGE -> R.layout.tooltip_enhance_image
            else -> R.layout.tool_tip_removal
        }

        PopupWindow(anchor.context).apply {
            isFocusable = false
            contentView = LayoutInflater.from(anchor.context).inflate(layoutResId, null).apply {
                // The content is measured without constraints before showing, so its natural
                // height is known when placing the popup above the anchor.
                measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
            }
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT

            val location = IntArray(2)
            anchor.getLocationInWindow(location)

            val contentSize = Size(contentView.measuredWidth, contentView.measuredHeight)

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            (contentView.findViewById<View>(R.id.imgArrow) as ImageView).apply {
                // marginStart is the anchor's x minus space_medium minus the arrow's width. For
                // example, anchor x 300, space 16 and width 24 give 260.
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart =
                    location[0] - this.context.resources.getDimension(R.dimen.space_medium).toInt() - this.width
                this.layoutParams = params
            }

            // Above the anchor for TOP, below it otherwise
            val offsetY = when (arrowDirection) {
                // For TOP, the popup's bottom sits at the anchor's vertical middle. For example,
                // anchor y 800, height 100 and content 200 give 650, so the bottom is at 850. Any
                // other direction places the popup at the anchor's bottom edge.
                Gravity.TOP -> location[1] - contentSize.height + anchor.height / 2
                else -> location[1] + anchor.height
            }

            isOutsideTouchable = true
            // The window spans the full width, centred, so it takes no sideways offset; the
            // arrow's margin above points at the anchor.
            showAtLocation(anchor, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, offsetY)
            // Removing the popup on dismiss keeps the list to open popups, whether the close
            // button or an outside touch closed it.
            setOnDismissListener { popupWindows.remove(this) }
            popupWindows.add(this)
        }.apply {
            // The !! means every tooltip layout must contain a btnClose view, or showing the
            // tooltip throws.
            contentView.findViewById<View>(R.id.btnClose)!!.setOnClickListener {
                dismiss()
            }
        }
    }
}
