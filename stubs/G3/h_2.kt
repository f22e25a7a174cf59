// Short name of Coil's ImageRequest.Builder (served, io.coil-kt:coil) as the list rows fill it:
// c = the data to load (an image URL); A1.s_2.w builds and enqueues the request.
package G3

import android.content.Context

class h_2(@JvmField val context: Context) {
    @JvmField
    var c: Any? = null
}

// P11
/** The predefined signatures recorded by app.dispatch6.ActionHolder's registry kind (a = by JVM signature). */
class m_2 {
    @JvmField
    val a: MutableMap<String, Any?> = LinkedHashMap()
}
