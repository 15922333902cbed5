package ixvelio.app.remove.screen.setting

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.popup.ActionClickListener
import app.popup.DispatchingClickListener
import app.popup.EnhanceFaqClickListener
import app.popup.ProIconTosClickListener
import app.popup.PromptActionClickListener
import app.popup.PromptClickListener
import app.popup.RatingClickListener
import app.popup.RatingUndoClickListener
import app.popup.RedoRateClickListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.IxveLioApplication
import databinding.SettingBinding

/**
 * The settings screen: each row hands its click to the shared listener whose last branch serves
 * settings (the kind passed is one no other screen uses).
 */
class SettingActivity : AppCompatActivity() {

    lateinit var binding: SettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.analytics.logEvent("SETTING_LAUNCH", Bundle())
        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each listener branches on the kind number it is given; changing a number sends the click
        // to another branch.
        binding.ibBack.setOnClickListener(RatingUndoClickListener(this, 2))
        binding.vPremiumBanner.setOnClickListener(PromptActionClickListener(this, 2))
        binding.vPremiumPlan.setOnClickListener(PromptClickListener(this, 1))
        binding.vRate.setOnClickListener(RedoRateClickListener(this, 3))
        binding.vShare.setOnClickListener(RatingClickListener(this, 3))
        binding.vFeedback.setOnClickListener(ActionClickListener(this, 1))
        binding.vFaq.setOnClickListener(EnhanceFaqClickListener(this, 3))
        binding.vTerms.setOnClickListener(ProIconTosClickListener(this, 2))
        // The watermark row flips the switch; the switch stores the preference that
        // ImageStorage reads before it draws the watermark (it matters only while not premium).
        binding.vWatermark.setOnClickListener(DispatchingClickListener(this, 3))
        // Defaults to true: the watermark stays on until the user turns it off.
        binding.toggleSwitch.isChecked = prefs().getBoolean("enable_watermark", true)
        // Attached after isChecked is set, so loading the initial value doesn't write the
        // preference back.
        binding.toggleSwitch.setOnCheckedChangeListener { _, checked ->
            prefs().edit().putBoolean("enable_watermark", checked).apply()
        }
    }

    /**
     * The same "snap_edit" file that holds the tutorial flags.
     */
    private fun prefs() = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
}
