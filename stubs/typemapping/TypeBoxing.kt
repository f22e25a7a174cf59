/*
 * Stand-in for kotlin-reflect's JvmTypeFactory.boxTypeIfNeeded as app/util3/ListUtils.kt calls it:
 * a primitive JVM type becomes its wrapper class when boxing is needed.
 */
package typemapping

import kotlin.reflect.jvm.internal.impl.load.kotlin.g_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.l_2

object TypeBoxing {
    private val wrappers =
        mapOf(
            "Z" to "java/lang/Boolean",
            "C" to "java/lang/Character",
            "B" to "java/lang/Byte",
            "S" to "java/lang/Short",
            "I" to "java/lang/Integer",
            "F" to "java/lang/Float",
            "J" to "java/lang/Long",
            "D" to "java/lang/Double",
        )

    @JvmStatic
    fun boxIfNeeded(
        type: Any,
        needBoxing: Boolean,
    ): Any {
        if (!needBoxing || type !is l_2) return type
        val wrapper = wrappers[type.desc] ?: return type
        return g_2.d(wrapper)
    }
}
