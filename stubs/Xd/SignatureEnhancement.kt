/*
 * Stand-in names: kotlin-reflect's predefined signature enhancement pieces (internal) under the
 * short names app.dispatch6.ActionHolder's signature registry kind (3) uses: n_2 = the builder of one
 * function (a = its label, b = its parameters as (JVM type, info), c = its return as (JVM type,
 * info); parameter / returns add them), p_2 = the type info of one position, l_2 = what is recorded
 * for a signature (return info, parameter infos, label).
 */
package Xd

class p_2(@JvmField val qualifiers: Map<Int, Any?> = emptyMap())

class n_2(@JvmField val owner: Any?, @JvmField val name: String, @JvmField val a: String?) {
    @JvmField
    val b: MutableList<Pair<String, p_2>> = ArrayList()

    @JvmField
    var c: Pair<String, p_2> = Pair("V", p_2())

    fun parameter(type: String, info: p_2 = p_2()) {
        b.add(Pair(type, info))
    }

    fun returns(type: String, info: p_2 = p_2()) {
        c = Pair(type, info)
    }
}

class l_2(@JvmField val a: p_2, @JvmField val b: List<p_2>, @JvmField val c: String?)
