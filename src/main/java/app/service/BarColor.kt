package app.service

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/** Colours the status bar; lightBar asks for dark icons over it. */
fun Activity.setBarColor(colorRes: Int, lightBar: Boolean) {
    // colorRes is a colour resource id, resolved for this activity.
    window.statusBarColor = ContextCompat.getColor(this, colorRes)
    // True gives dark icons, for a light bar colour.
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightBar
}
