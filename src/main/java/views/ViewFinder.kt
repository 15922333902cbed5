package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks a child view up by id, as a view binding does (null when the layout lacks it). */
object ViewFinder {
    @JvmStatic
    fun findChildView(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
}
