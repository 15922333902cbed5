/*
 * Runs the app rather than checking it. It starts the local backend, runs the manifest's launcher
 * activity through its full lifecycle and lets posted work run. It then prints every visible
 * non-blank text and writes a PNG of the window. It stops early if the manifest declares no
 * launcher activity, and the finally block stops the backend and Koin however the run ends.
 */
package ixvelio.app.remove

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a phone would: the backend stand-in on this machine, the Application, then the
 * launcher activity; lets it settle, prints what the screen shows and saves target/start-screen.png.
 * Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app: IxveLioApplication = ApplicationProvider.getApplicationContext()
        // Port 18080, the one the editor tests also use.
        val backend = BackendServer(app.getString(R.string.api_key)).start(18080)
        try {
            println("backend stand-in at ${backend.url()}; application ${app.javaClass.name} started")
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            if (launch == null) {
                println("the manifest names no launcher activity yet")
                return
            }
            // The launcher's class name, loaded and narrowed to Activity so that Robolectric can
            // build it.
            val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
            // setup takes the activity through create, start, resume and visible.
            val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
            // Advances the paused main looper by two seconds of simulated time, so delayed posts
            // run before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val root = activity.window.decorView
            println("screen: ${activity.javaClass.simpleName}")
            printTexts(root, "  ")
            // createBitmap rejects a zero size, which an unmeasured window would give.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory.
            File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: target/start-screen.png")
        } finally {
            backend.stop()
            stopKoin()
        }
    }

    private fun printTexts(view: View, indent: String) {
        // Returning on a hidden view also skips its whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("$indent${view.javaClass.simpleName}: ${view.text}")
        // The indent is passed on unchanged, so the output stays flat.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}
