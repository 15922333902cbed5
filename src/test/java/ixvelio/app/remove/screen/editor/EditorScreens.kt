package ixvelio.app.remove.screen.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.events.PickResult
import app.remove.base.BaseViewModel
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import testing.waitFor

/** A white picture with dark rectangles (x, y, width, height) on it, as a PNG in the cache. */
fun picture(context: Context, width: Int, height: Int, vararg dark: IntArray): File {
    // RGB without alpha, so every pixel is opaque.
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = java.awt.Color.WHITE
    g.fillRect(0, 0, width, height)
    // Grey 30 has brightness 30, under the tests' dark limit of 80; white is 255, over their light
    // limit of 200.
    g.color = java.awt.Color(30, 30, 30)
    dark.forEach { g.fillRect(it[0], it[1], it[2], it[3]) }
    g.dispose()
    // Named by size, so two pictures of the same size overwrite each other.
    return File(context.cacheDir, "picked-${width}x$height.png").also { ImageIO.write(image, "png", it) }
}

/** The picker's preparation of [picked] (BaseViewModel.handleImageForRemoveObject), then the editor as the picker starts it, with the picture on its pad. */
fun openEditor(picked: File): EditPhotoActivity {
    val picker = GlobalContext.get().get<BaseViewModel>()
    runBlocking {
        picker.handleImageForRemoveObject(Uri.fromFile(picked))
        // Waits for the first event after processing; past 20 s withTimeout throws and the test
        // fails.
        withTimeout(20_000) { picker.processEventFlow.first { it != PickResult.ProcessingPickImage } }
    }
    val activity = Robolectric.buildActivity(EditPhotoActivity::class.java).setup().get()
    // The editor draws the picture asynchronously; until then the pad has no bitmap.
    waitFor { activity.binding.editPad.binding.drawingView.bitmap != null }
    return activity
}

/**
 * Mean of red, green and blue, from 0 to 255; alpha is ignored.
 */
fun brightness(bitmap: Bitmap, x: Int, y: Int) = bitmap.getPixel(x, y).let { (Color.red(it) + Color.green(it) + Color.blue(it)) / 3 }

/** A finger going down at the first point, through the others, and up at the last. */
fun View.swipe(vararg along: Pair<Float, Float>) {
    val t = SystemClock.uptimeMillis()
    // A single point is doubled so it becomes a down and an up: a tap.
    val points = if (along.size == 1) arrayOf(along[0], along[0]) else along
    points.forEachIndexed { i, (x, y) ->
        val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        // All events share one down time and are 20 ms apart, so a three-point line lasts 40 ms.
        dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, y, 0))
    }
}

inline fun <reified T : Fragment> EditPhotoActivity.shown(): T? {
    // A fragment with a view has been created and shown, not merely added.
    waitFor { supportFragmentManager.fragments.any { it is T && it.view != null } }
    return supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
}
