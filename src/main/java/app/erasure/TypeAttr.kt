package app.erasure

import app.descriptors.TypeParameterInfo

/** Options of the type-parameter upper-bound eraser. */
class ErasureOptions(@JvmField val leaveNonTypeParameterTypes: Boolean = false)

/** What an erasure is asked with: the type parameters already visited and the default type to fall back on. */
class TypeAttr(
    @JvmField val visitedParameters: Set<TypeParameterInfo>?,
    @JvmField val defaultType: kotlin.reflect.jvm.internal.impl.types.A_2?,
)
