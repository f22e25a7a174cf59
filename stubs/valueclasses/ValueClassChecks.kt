/*
 * Stand-in for kotlin-reflect's inline-class checks as app/util3/ListUtils.kt and the stand-in
 * KotlinTypeFactory (types.c_2.d) call them: a descriptor that is a ValueClass wraps one type.
 */
package valueclasses

import kotlin.reflect.jvm.internal.impl.types.w_2

object ValueClassChecks {
    /** A descriptor of a value class, with its single underlying type. */
    interface ValueClass {
        val underlyingType: w_2
    }

    @JvmStatic
    fun needsUnwrapping(descriptor: Any?): Boolean = descriptor is ValueClass

    @JvmStatic
    fun underlyingType(descriptor: Any?): w_2? = (descriptor as? ValueClass)?.underlyingType
}
