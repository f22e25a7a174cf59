package views

import android.view.View

/**
 * Finds a view by id among a root view's descendants (null when there is none), under the method
 * names the bindings and binders call; the lookup is ViewLookup's.
 */
object ViewFinder {
    @JvmStatic fun find(id: Int, rootView: View): View? = ViewLookup.findChildViewById(id, rootView)
    @JvmStatic fun findChild(id: Int, rootView: View): View? = ViewLookup.findChildViewById(id, rootView)
    @JvmStatic fun findChildView(id: Int, rootView: View): View? = ViewLookup.findChildViewById(id, rootView)
    @JvmStatic fun findChildViewById(id: Int, rootView: View): View? = ViewLookup.findChildViewById(id, rootView)
    @JvmStatic fun findView(id: Int, rootView: View): View? = ViewLookup.findChildViewById(id, rootView)
    @JvmStatic fun findById(id: Int, rootView: View): View? = ViewLookup.findChildViewById(id, rootView)
}
