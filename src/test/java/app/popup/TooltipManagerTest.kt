/*
 * Shows an OBJECT_DETECTED tooltip over a plain anchor view and checks the popup TooltipManager
 * keeps in its shared popupWindows list. The checks cover the window's token, gravity and offsets,
 * its text and arrow, and that its close button dismisses it and removes it from the list.
 */
package app.popup

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseApp
import ixvelio.app.remove.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TooltipManagerTest {
    @After
    fun stop() {
        // popupWindows outlives the test, so any popup still open is dismissed here. The loop runs
        // over a copy because dismissing removes entries from the list.
        TooltipManager.popupWindows.toList().forEach { it.dismiss() }
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun tooltipShowsAnchoredAndItsCloseButtonDismissesIt() {
        val activity = activity()
        val anchor = View(activity)
        // The anchor needs real 200 x 100 bounds inside the activity's window so it has a window
        // token and a location for the tooltip to be placed against.
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, FrameLayout.LayoutParams(200, 100)) })
        idle()

        TooltipManager.showTooltip(activity, anchor, TooltipType.OBJECT_DETECTED, Gravity.TOP)
        idle()

        assertEquals(1, TooltipManager.popupWindows.size)
        val popup = TooltipManager.popupWindows[0]
        assertTrue(popup.isShowing)
        // A non-focusable popup leaves the screen under it responding to touches and keys.
        assertFalse(popup.isFocusable)
        // Shown in the anchor's window, above the anchor (Gravity.TOP), centred horizontally.
        val params = popup.contentView.rootView.layoutParams as WindowManager.LayoutParams
        assertSame(anchor.windowToken, params.token)
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, params.gravity)
        // The full-width window is not shifted sideways off the screen.
        assertEquals(0, params.x)
        val location = IntArray(2).also { anchor.getLocationInWindow(it) }
        // With Gravity.TOP the popup's y offset must lie above the anchor's top edge in the
        // window.
        assertTrue(params.y < location[1])
        assertEquals(activity.getString(R.string.tooltip_object_detected),
            popup.contentView.findViewById<android.widget.TextView>(R.id.tvTooltip)!!.text.toString())
        assertNotNull(popup.contentView.findViewById<ImageView>(R.id.imgArrow))

        popup.contentView.findViewById<View>(R.id.btnClose)!!.performClick()
        idle()

        assertFalse(popup.isShowing)
        // Dismissing through the close button must also drop the popup from the shared list.
        assertTrue(TooltipManager.popupWindows.isEmpty())
    }
}
