/*
 * Stand-in for kotlin-reflect's DescriptorUtils.getFqName/getFqNameUnsafe as
 * app/util3/ListUtils.kt calls them: the dotted name of a member or class, built from its
 * containers (package fragments through declarations.NodeChain).
 */
package descriptorutils

import declarations.NodeChain
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor

object DescriptorNames {
    @JvmStatic
    fun fqNameOf(member: CallableMemberDescriptor): String = member.name.toString()

    @JvmStatic
    fun fqNameUnsafeOf(klass: ClassDescriptor): String {
        val simple = klass.name?.c().orEmpty()
        return when (val container = klass.containingDeclaration) {
            is ClassDescriptor -> fqNameUnsafeOf(container) + "." + simple
            is NodeChain -> if (container.fqName.a.c()) simple else container.fqName.a.a + "." + simple
            else -> simple
        }
    }
}
