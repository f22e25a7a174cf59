package app.binding

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a required child of a row by id while its holder is built (null when it is missing). */
object ViewLookup {
    @JvmStatic
    fun find(id: Int, view: View): View? = ViewBindings.findChildViewById<View>(view, id)
}
