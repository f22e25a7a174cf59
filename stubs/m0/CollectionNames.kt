/*
 * Stand-in names for androidx.collection as the font cache in app/close/misc/DispatchLambda uses
 * them: I_2 = a plain key->value map read with g(key) and written with l(key, value) (the
 * library's scatter map), J_2 = a value-changed listener a(value).
 */
package m0

class I_2 {
    private val map = HashMap<Any?, Any?>()

    fun g(key: Any?): Any? = map[key]

    fun l(key: Any?, value: Any?) {
        map[key] = value
    }
}

fun interface J_2 {
    fun a(value: Any?)
}
