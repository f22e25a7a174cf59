package viewutils

import android.view.View

/** Finds a view by id among a root view's descendants, for the generated view bindings. */
object ViewBindings {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}
