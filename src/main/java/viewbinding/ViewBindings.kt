package viewbinding

import android.view.View

/** Lookups used by the generated view bindings. */
object ViewBindings {
    /** The view with [id] among [rootView]'s descendants, or null. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)

    /** The same lookup with the id first. */
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)

    /** [value], or a NullPointerException when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}
