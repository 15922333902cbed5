@file:JvmName("Booleans")

package app.service

/** isTrue as a plain function, for Java callers and calls that pass the value. */
fun isTrue(value: Boolean?): Boolean = value.isTrue()
