/*
 * Stand-in name: the view binding library's ViewBindings.findChildViewById
 * (androidx.viewbinding), under the short (minified) name the generated bindings call, with the
 * id first.
 */
package e5

import android.view.View

object e_2 {
    @JvmStatic
    fun i(id: Int, rootView: View): View? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}
