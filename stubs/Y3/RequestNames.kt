/*
 * Stand-in names: Coil 3's ImageRequest and Options (Coil 3 is not served) under the short names
 * app.dispatch6.ActionHolder's image request kind (7) uses: f_2 = a request (a = context, q = target,
 * r = precision, f = listener, j / k / l = memory / disk / network cache policy, s = its extras,
 * u = the defaults, whose n = the default extras), l_2 = the options a request is loaded with
 * (a = context, b = size, c..i as given, j = the extras), h_2 / g_2 = the extra keys (h_2.a = bitmap
 * config, e = allow hardware, f = add last-modified to the file cache key; g_2.a = transformations).
 */
package Y3

import android.content.Context
import android.graphics.Bitmap

class RequestDefaults(@JvmField val n: M3.j_2 = M3.j_2(emptyMap()))

class f_2(
    @JvmField val a: Context,
    @JvmField val q: Any? = null,
    @JvmField val r: Any? = null,
    @JvmField val f: Any? = null,
    @JvmField val j: Any? = null,
    @JvmField val k: Any? = null,
    @JvmField val l: Any? = null,
    @JvmField val s: M3.j_2 = M3.j_2(emptyMap()),
    @JvmField val u: RequestDefaults = RequestDefaults(),
)

class l_2(
    @JvmField val a: Context,
    @JvmField val b: Z3.f_2,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
    @JvmField val i: Any?,
    @JvmField val j: M3.j_2,
)

object h_2 {
    @JvmField
    val a: Any = M3.Key(Bitmap.Config.ARGB_8888)

    @JvmField
    val e: Any = M3.Key(true)

    @JvmField
    val f: Any = M3.Key(true)
}

object g_2 {
    @JvmField
    val a: Any = M3.Key(emptyList<Any?>())
}
