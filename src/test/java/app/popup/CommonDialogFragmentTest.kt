/*
 * Shows CommonDialogFragment in a bare FragmentActivity and checks four things: the texts and
 * button visibility it sets from its fields, that each button runs only its own callback before
 * the dismiss callback, that an empty secondary label hides that button, and that back does not
 * close it. Each callback writes to the clicks list, so the tests can check order as well as
 * content. The main looper is idled after showing and after each click, because the fragment
 * transactions only take effect once queued work runs.
 */
package app.popup

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseApp
import ixvelio.app.remove.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonDialogFragmentTest {
    /**
     * Each test gets a new instance of the class, so this list starts empty every time.
     */
    private val clicks = mutableListOf<String>()

    @After
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    /** Records its name and closes the dialog, as BaseActivity's callbacks do. */
    private fun action(name: String) = object : DialogResultCallback {
        // The label becomes the button text, and an empty label is what hides the secondary button
        // in emptySecondaryLabelHidesThatButton.
        override fun getLabel() = name
        override fun onDialogResult(dialog: Dialog?) {
            clicks += name
            // Dismissing here is what leads to onDismissCallback, so a click records its own name
            // first and "dismissed" second.
            dialog?.dismiss()
        }
    }

    private fun show(): Pair<FragmentActivity, CommonDialogFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CommonDialogFragment().apply {
            title = "Update"
            message = "A new version is out"
            primaryAction = action("primary")
            secondaryAction = action("secondary")
            onDismissCallback = { clicks += "dismissed" }
        }
        dialog.show(activity.supportFragmentManager, "common")
        // show() only queues the fragment transaction; idling runs it, so the dialog and its
        // binding exist before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    private fun closed(activity: FragmentActivity, dialog: CommonDialogFragment) {
        // Idle first so the removal that dismiss queued is committed before the fragment manager
        // is asked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("common"))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun showsTextsAndBothButtons() {
        val (_, dialog) = show()
        assertTrue(dialog.requireDialog().isShowing)
        assertEquals("Update", dialog.getBinding().title.text.toString())
        assertEquals("A new version is out", dialog.getBinding().content.text.toString())
        assertEquals("primary", dialog.getBinding().primary.text.toString())
        assertEquals("secondary", dialog.getBinding().secondary.text.toString())
        // No iconRes was set in show(), so the icon is expected to be hidden.
        assertEquals(View.GONE, dialog.getBinding().icon.visibility)
    }

    @Test
    fun primaryRunsItsOwnActionAndCloses() {
        val (activity, dialog) = show()
        dialog.getBinding().primary.performClick()
        closed(activity, dialog)
        assertEquals(listOf("primary", "dismissed"), clicks)
    }

    @Test
    fun secondaryRunsItsOwnActionAndCloses() {
        val (activity, dialog) = show()
        dialog.getBinding().secondary.performClick()
        closed(activity, dialog)
        assertEquals(listOf("secondary", "dismissed"), clicks)
    }

    @Test
    fun emptySecondaryLabelHidesThatButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CommonDialogFragment().apply {
            primaryAction = action("ok")
            secondaryAction = action("")
            // Setting iconRes makes the icon visible. The title is left unset here, and the test
            // expects the title view to be hidden.
            iconRes = R.drawable.bg_rounded_action_sheet
        }
        dialog.show(activity.supportFragmentManager, "common")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, dialog.getBinding().secondary.visibility)
        assertEquals(View.GONE, dialog.getBinding().title.visibility)
        assertEquals(View.VISIBLE, dialog.getBinding().icon.visibility)
    }

    @Test
    fun staysOpenOnBack() {
        val (activity, dialog) = show()
        // Back goes straight to the dialog. No callback may run, and the fragment must stay
        // registered under its tag.
        dialog.requireDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.requireDialog().isShowing)
        assertTrue(dialog.isAdded)
        assertTrue(clicks.isEmpty())
        assertEquals(dialog, activity.supportFragmentManager.findFragmentByTag("common"))
    }
}
