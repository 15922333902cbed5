/*
 * Null-tolerant Boolean helpers and the spinner's turn. isTrue and orFalse both give false for
 * null, and rotateAnimation spins a view a full circle each second, forever.
 */
package app.service

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.orFalse(): Boolean = this ?: false

/** Endless linear turn about the view's centre (the dialogs' spinner). */
fun rotateAnimation(): Animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
    duration = 1000
    repeatCount = Animation.INFINITE
    interpolator = LinearInterpolator()
}
