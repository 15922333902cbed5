/*
 * Shows an exit screen, then after one second closes this activity and the ones beneath it in the
 * task that share its affinity.
 */
package ixvelio.app.remove.screen.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixvelio.app.remove.R

class ExitAppActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_exit_app)
        // Bound to the lifecycle scope, so the pending close is cancelled if the activity is
        // destroyed first.
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            delay(1000)
            finishAffinity()
        }
    }
}
