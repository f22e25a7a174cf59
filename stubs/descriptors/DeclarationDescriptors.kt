/*
 * Stand-ins for kotlin-reflect's descriptor interfaces under the names app/util3/ListUtils.kt
 * imports (its JVM type-descriptor writer): CallableMemberDescriptor, ClassDescriptor,
 * PackageFragmentImpl (a package fragment, with its fq name through declarations.NodeChain),
 * PackageScopeOwner (a type alias descriptor) and TypeParameter; only the members it reads.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.name.i_2

interface CallableMemberDescriptor {
    val name: Any?
    val valueParameters: List<Any?>
    val overriddenDescriptors: Collection<CallableMemberDescriptor>
}

interface ClassDescriptor {
    val name: i_2?
    val containingDeclaration: Any?
    val kind: ClassKind
    val original: ClassDescriptor
}

abstract class PackageFragmentImpl(
    override val fqName: declarations.NodeChain.FqName,
) : declarations.NodeChain

interface PackageScopeOwner

interface TypeParameter {
    /** The first upper bound (representativeUpperBound). */
    val upperBound: kotlin.reflect.jvm.internal.impl.types.w_2
}
