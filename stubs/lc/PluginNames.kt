/*
 * Stand-in names: Ktor client's built-in plugin internals (served ktor-client 3, minified here)
 * under the short names app.callbacks.DispatchLambda's plugin kinds use: the plugin configs
 * (T_2 timeouts a/b/c; I_2; C_2 charsets: a = supported, b = weighted with their quality,
 * c = the default; r_2 content types: a = ignored, b = handled, c = interpret; Y_2), the hooks
 * (a_2.b..g), the charset orders (G_2: 0 = by name, 1 = by quality, highest first), the plugin
 * logger (q_2.a, h = a warning) and the hook handlers (n_2, E_2, F_2, u, v_2, i_2, c_2, d_2: their
 * arguments kept).
 */
package lc

import java.nio.charset.Charset
import kotlin.coroutines.Continuation

class T_2(@JvmField var a: Long? = null, @JvmField var b: Long? = null, @JvmField var c: Long? = null)

class I_2

class C_2 {
    @JvmField
    val a: MutableSet<Charset> = LinkedHashSet()

    @JvmField
    val b: MutableMap<Charset, Float> = LinkedHashMap()

    @JvmField
    var c: Charset = Charsets.UTF_8
}

class r_2 {
    @JvmField
    val a: MutableList<Any?> = ArrayList()

    @JvmField
    val b: MutableList<Any?> = ArrayList()

    @JvmField
    var c: Boolean = true
}

class Y_2

object a_2 {
    @JvmField val b: Any = "sendingRequest"
    @JvmField val c: Any = "afterReceive"
    @JvmField val d: Any = "requestBody"
    @JvmField val e: Any = "render"
    @JvmField val f: Any = "responseBody"
    @JvmField val g: Any = "setupRequest"
}

class G_2(@JvmField val mode: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (mode) {
        1 -> ((b as Pair<*, *>).second as Number).toFloat().compareTo(((a as Pair<*, *>).second as Number).toFloat())
        else -> (a as Charset).name().compareTo((b as Charset).name())
    }
}

class q_2 private constructor() {
    fun h(message: String) {
        android.util.Log.w("Ktor", message)
    }

    companion object {
        private val instance = q_2()

        @JvmStatic
        fun a(): q_2 = instance
    }
}

class n_2(@JvmField val a: Long?, @JvmField val b: Long?, @JvmField val c: Long?, @JvmField val continuation: Continuation<*>?)

class E_2(@JvmField val a: String, @JvmField val b: Charset, @JvmField val continuation: Continuation<*>?)

class F_2(@JvmField val a: Charset, @JvmField val continuation: Continuation<*>?)

class u(@JvmField val a: Boolean, @JvmField val continuation: Continuation<*>?)

class v_2(@JvmField val a: List<*>, @JvmField val continuation: Continuation<*>?, @JvmField val kind: Int)

class i_2(@JvmField val kind: Int, @JvmField val continuation: Continuation<*>?)

class c_2(@JvmField val kind: Int, @JvmField val continuation: Continuation<*>?)

class d_2(@JvmField val kind: Int, @JvmField val continuation: Continuation<*>?)
