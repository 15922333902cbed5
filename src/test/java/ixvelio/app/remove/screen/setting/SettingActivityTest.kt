/*
 * Checks where each row of the settings screen leads, under Robolectric. The activity is built
 * lazily on first use of settings, once per test, because JUnit makes a new instance of the class
 * for each test. click performs a click, runs the main looper and pops the next started intent, or
 * gives null if there is none. Tests assert on that intent's component, action, data and extras,
 * on dialogs found by their tag, and on the watermark switch and its stored preference.
 */
package ixvelio.app.remove.screen.setting

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.popup.RatingDialogFragment
import app.popup.ShareDialogFragment
import com.google.firebase.FirebaseApp
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.developer.DeveloperActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @After
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * A getter, so each read fetches the application of the test now running.
     */
    private val app: IxveLioApplication get() = ApplicationProvider.getApplicationContext()
    private val settings by lazy { Robolectric.buildActivity(SettingActivity::class.java).setup().get() }

    private fun click(view: View): Intent? {
        view.performClick()
        // Idling runs work the click posted, so an activity started from it is already recorded.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(settings).nextStartedActivity
    }

    @Test
    fun thePremiumRowsOpenThePremiumScreenWithTheirSource() {
        // Each premium row must open the premium screen with its own source extra.
        for ((row, source) in listOf(settings.binding.vPremiumBanner to "setting_premium_banner",
                settings.binding.vPremiumPlan to "setting_premium_plan")) {
            val intent = click(row)!!
            assertEquals(PremiumPlanActivity::class.java.name, intent.component!!.className)
            assertEquals(source, intent.getStringExtra("source"))
        }
    }

    @Test
    fun rateAndShareShowTheirDialogs() {
        click(settings.binding.vRate)
        // Each dialog is shown under its class's simple name as the fragment tag.
        assertTrue(settings.supportFragmentManager.findFragmentByTag("RatingDialogFragment") is RatingDialogFragment)
        click(settings.binding.vShare)
        assertTrue(settings.supportFragmentManager.findFragmentByTag("ShareDialogFragment") is ShareDialogFragment)
    }

    @Test
    fun feedbackFaqAndTermsOpenTheMailAndTheirPages() {
        val mail = click(settings.binding.vFeedback)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@mail.example", mail.dataString)
        // The subject is the rating email subject string, filled with the app's version name.
        assertEquals(app.getString(R.string.rating_email_subject, "2.2.0"), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(app.getString(R.string.faq_url), click(settings.binding.vFaq)!!.dataString)
        assertEquals(app.getString(R.string.terms_of_service_url), click(settings.binding.vTerms)!!.dataString)
    }

    @Test
    fun theWatermarkRowFlipsTheSwitchAndStoresIt() {
        // The same preferences file other screens use for app settings.
        val prefs = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        assertTrue(settings.binding.toggleSwitch.isChecked)
        click(settings.binding.vWatermark)
        assertFalse(settings.binding.toggleSwitch.isChecked)
        // The default of true here means a false proves the switch wrote its new state.
        assertFalse(prefs.getBoolean("enable_watermark", true))
        click(settings.binding.vWatermark)
        // The default flips to false, so true proves the second click stored the switch back on.
        assertTrue(prefs.getBoolean("enable_watermark", false))
    }

    @Test
    fun backClosesSettings() {
        click(settings.binding.ibBack)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun theDeveloperScreenShowsTheEndpointAndCloses() {
        val developer = Robolectric.buildActivity(DeveloperActivity::class.java).setup().get()
        // The developer screen's info text includes the base endpoint string.
        assertTrue(developer.binding.tvInfo.text.contains(app.getString(R.string.base_endpoint)))
        developer.binding.ibClose.performClick()
        assertTrue(developer.isFinishing)
    }
}
