/*
 * Stand-in names: Coil 3's Extras (Coil 3 is not served; Coil 2 is) under the short names
 * app.dispatch6.ActionHolder's image request kind (7) uses: j_2 = the extras (a = values by key),
 * Key = one extra with its default, o_2.d / o_2.e = an extra of a request / of options (its value,
 * else the request defaults', else the key's default), v_2 = the image loader options it is given.
 */
package M3

class Key(@JvmField val default: Any?)

class j_2(@JvmField val a: Map<Any?, Any?>)

class v_2

object o_2 {
    @JvmStatic
    fun d(request: Y3.f_2, key: Any?): Any? =
        request.s.a[key] ?: request.u.n.a[key] ?: (key as? Key)?.default

    @JvmStatic
    fun e(options: Y3.l_2, key: Any?): Any? = options.j.a[key] ?: (key as? Key)?.default
}
