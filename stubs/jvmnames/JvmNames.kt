/*
 * Stand-ins for kotlin-reflect's JvmAnnotationNames and the special builtin member names
 * (SpecialBuiltinMembers / BuiltinMethodsWithSpecialGenericSignature) as app/util3/ListUtils.kt
 * reads them.
 */
package jvmnames

object JvmAnnotationNames {
    @JvmField
    val ENHANCED_NULLABILITY_ANNOTATION: String = "kotlin.jvm.internal.EnhancedNullability"
}

object SpecialBuiltinNames {
    /** Fully qualified names of the builtin members with a special JVM name. */
    @JvmField
    val fqNames: List<String> =
        listOf(
            "kotlin.collections.Collection.size",
            "kotlin.collections.Map.size",
            "kotlin.CharSequence.length",
            "kotlin.Number.toByte",
            "kotlin.Number.toShort",
            "kotlin.Number.toInt",
            "kotlin.Number.toLong",
            "kotlin.Number.toFloat",
            "kotlin.Number.toDouble",
            "kotlin.collections.Map.keys",
            "kotlin.collections.Map.values",
            "kotlin.collections.Map.entries",
            "kotlin.CharSequence.get",
        )

    /** Their short names. */
    @JvmField
    val names: Set<Any?> = fqNames.map { it.substringAfterLast('.') }.toSet()
}
