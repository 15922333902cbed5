/*
 * Shows the app's three status dialogs in one activity: ErrorPopupFragment, ProgressDialogFragment
 * and LoadingDialogFragment. For the error popup, errorType picks which texts appear, and the one
 * button closes it in both cases. Cancelling the progress dialog finishes the host activity. The
 * loading dialog cannot be cancelled and hides its message view. The main looper is idled after
 * each show or click so the queued fragment transactions have been applied.
 */
package app.popup

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseApp
import ixvelio.app.remove.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatusDialogsTest {
    @After
    fun tearDown() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Built on first use inside the test, and it is one activity for all dialogs of that test.
     */
    private val activity: FragmentActivity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun errorPopupShowsTheTextsOfItsTypeAndClosesOnItsButton() {
        // errorType 1 is expected to show the no-connection title.
        val connection = ErrorPopupFragment().apply { errorType = 1 }
        connection.show(activity.supportFragmentManager, "connection")
        idle()
        assertEquals(activity.getString(R.string.popup_error_no_connection_title), connection.getBinding().tvTitle.text.toString())
        // The same button closes the popup for both error types.
        connection.getBinding().vGoSetting.performClick()
        idle()
        assertFalse(connection.isAdded)

        // errorType 2 is expected to show the unknown-error title and body.
        val server = ErrorPopupFragment().apply { errorType = 2 }
        server.show(activity.supportFragmentManager, "server")
        idle()
        assertTrue(server.dialog!!.isShowing)
        assertEquals(activity.getString(R.string.popup_error_unknown_title), server.getBinding().tvTitle.text.toString())
        assertEquals(activity.getString(R.string.popup_error_unknown_body), server.getBinding().tvContent.text.toString())
        server.getBinding().vGoSetting.performClick()
        idle()
        assertFalse(server.isAdded)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("server"))
    }

    @Test
    fun progressDialogShowsItsMessageAndCancelLeavesTheScreen() {
        val progress = ProgressDialogFragment.newInstance("Saving your picture")
        progress.show(activity.supportFragmentManager, "progress")
        idle()
        assertTrue(progress.dialog!!.isShowing)
        assertEquals("Saving your picture", progress.getBinding().content.text.toString())
        assertEquals(View.VISIBLE, progress.getBinding().content.visibility)
        assertNotNull(progress.getBinding().spinner.animation)
        // The test expects cancelling to end the whole screen, not just the dialog.
        progress.dialog!!.cancel()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadingDialogShowsASpinnerAndCannotBeCancelled() {
        val loading = LoadingDialogFragment()
        loading.show(activity.supportFragmentManager, "loading")
        idle()
        assertTrue(loading.dialog!!.isShowing)
        // Created with no message, so the content view is expected to be gone while the spinner
        // still animates.
        assertFalse(loading.isCancelable)
        assertEquals(View.GONE, loading.getBinding().content.visibility)
        assertNotNull(loading.getBinding().spinner.animation)
    }
}
