package views

import android.view.View

/** Finds a view by id among a root view's descendants; null when there is none. */
object ViewLookup {
    @JvmStatic fun findChildViewById(id: Int, rootView: View): View? = find(rootView, id)
    @JvmStatic fun findChildView(id: Int, rootView: View): View? = find(rootView, id)
    @JvmStatic fun findChild(id: Int, rootView: View): View? = find(rootView, id)
    @JvmStatic fun findById(id: Int, rootView: View): View? = find(rootView, id)

    private fun find(rootView: View, id: Int): View? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}
