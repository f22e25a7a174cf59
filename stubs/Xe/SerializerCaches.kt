/*
 * Stand-in names: kotlinx.serialization's internal serializer caches (served library internals,
 * not public) under the short names app.dispatch6.ActionHolder (its cache kinds) uses: l0_2 = the
 * cache role (d = the serializer of a class, or null), p_2 = one soft holder per class (get),
 * U_2 = a replaceable soft reference (a), j_2 = a cached entry (a = the serializer, null kept
 * too), a0_2 = the per-class entry of the parametrized cache (a = results by argument types),
 * L_2 = a type compared by value as a key.
 */
package Xe

import java.lang.ref.SoftReference
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import java.util.concurrent.ConcurrentHashMap

interface l0_2 {
    fun d(kClass: KClass<Any>?): KSerializer<Any?>?
}

class p_2 {
    private val holders = ConcurrentHashMap<Class<*>, U_2>()

    fun get(type: Class<*>): Any? = holders.getOrPut(type) { U_2() }
}

class U_2 {
    @JvmField
    @Volatile
    var a: SoftReference<Any?> = SoftReference(null)
}

class j_2(@JvmField val a: KSerializer<Any?>?)

class a0_2 {
    @JvmField
    val a: ConcurrentHashMap<Any?, Any?> = ConcurrentHashMap()
}

data class L_2(@JvmField val a: KType)
