/*
 * Opens a developer screen showing build details. The base endpoint string and the referrer stored
 * in the "snap_edit" preferences are formatted into one text view, and the close button gets its
 * click listener.
 */
package ixvelio.app.remove.screen.developer

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.popup.DispatchClickListener
import ixvelio.app.remove.R
import databinding.ActivityDeveloperBinding

/** Staging-only screen (opened by a triple tap on the home menu): build facts and a close button. */
class DeveloperActivity : AppCompatActivity() {

    lateinit var binding: ActivityDeveloperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeveloperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ibClose.setOnClickListener(DispatchClickListener(this, 1))
        // If no referrer has been stored, the value is null and orEmpty formats it as an empty
        // string.
        val referrer = getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString("REFERRER", null)
        binding.tvInfo.text = getString(R.string.developer_info, getString(R.string.base_endpoint), referrer.orEmpty())
    }
}
