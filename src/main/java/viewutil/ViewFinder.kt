package viewutil

import android.view.View

/** Finds a view by id among a root view's descendants, for the generated view bindings. */
object ViewFinder {
    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}
