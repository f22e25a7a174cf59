/*
 * Stand-in for kotlin-reflect's TypeAliasDescriptor as app/util3/ListUtils.kt uses it: the type an
 * alias stands for (expandedType) is its representativeType().
 */
package scopes

import descriptors.PackageScopeOwner
import kotlin.reflect.jvm.internal.impl.types.w_2

open class PackageScopeOwnerImpl(
    private val expandedType: w_2,
) : PackageScopeOwner {
    fun representativeType(): w_2 = expandedType
}
