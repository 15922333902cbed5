package app.util

import kotlin.math.roundToInt

/** A length computed in pixels, rounded to the nearest whole pixel. */
fun roundToPixels(value: Double): Int = value.roundToInt()
