package extensions

import android.view.View

/** GONE: the view takes no space (the saved-image sheet's ad slot without an ad). */
fun View.hide() {
    visibility = View.GONE
}

/**
 * VISIBLE undoes both hide and INVISIBLE.
 */
fun View.show() {
    visibility = View.VISIBLE
}
