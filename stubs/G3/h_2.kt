// Short name of Coil's ImageRequest.Builder (served, io.coil-kt:coil) as the list rows fill it:
// c = the data to load (an image URL); A1.s_2.w builds and enqueues the request.
package G3

import android.content.Context

class h_2(@JvmField val context: Context) {
    @JvmField
    var c: Any? = null

    /** The view to load into (target) and the drawable shown meanwhile (placeholder), as the explore header sets them. */
    @JvmField
    var target: android.widget.ImageView? = null

    @JvmField
    var placeholder: android.graphics.drawable.Drawable? = null

    /** target(view) */
    fun d(view: android.widget.ImageView) { target = view }

    /** placeholder(drawable) */
    fun b(drawable: android.graphics.drawable.Drawable?) { placeholder = drawable }

    /** build(): the Coil request for [c] into [target]. */
    fun a(): coil.request.ImageRequest =
        coil.request.ImageRequest.Builder(context).data(c).placeholder(placeholder).apply { target?.let { target(it) } }.build()
}

/** The predefined signatures recorded by app.dispatch6.ActionHolder's registry kind (a = by JVM signature). */
class m_2 {
    @JvmField
    val a: MutableMap<String, Any?> = LinkedHashMap()
}
