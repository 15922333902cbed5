package app

import android.content.Context
import org.koin.core.context.GlobalContext

/**
 * appContext reads GlobalContext on every access, so it throws before Koin starts. In parseVersion
 * a non-numeric or missing part counts as 0.
 */
object AppContext {
    /** The Android context the app gives Koin at start (androidContext in IxveLioApplication). */
    val appContext: Context
        get() = GlobalContext.get().get()

    /** "2.2.0" -> 20200: each part weighs 100 times the next, so versions compare as numbers. */
    fun parseVersion(version: String): Int =
        version.trim().split('.').take(3).foldIndexed(0) { index, code, part ->
            code + (part.toIntOrNull() ?: 0) * when (index) { 0 -> 10000; 1 -> 100; else -> 1 }
        }
}
