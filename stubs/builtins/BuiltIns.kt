/*
 * Stand-ins for kotlin-reflect's KotlinBuiltIns checks and names as app/util3/ListUtils.kt calls
 * them (builtins package): BuiltInNames (kClass), BuiltInsChecks (isBuiltIn, primitive and
 * primitive-array classes, the kotlin package, arrays, class-by-name), ContinuationDescriptors
 * (the Continuation class's type constructor). Names come from descriptorutils.DescriptorNames.
 */
package builtins

import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptorutils.DescriptorNames
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.types.J_2
import kotlin.reflect.jvm.internal.impl.types.w_2

object BuiltInNames {
    @JvmField
    val kClass: String = "kotlin.reflect.KClass"
}

object BuiltInsChecks {
    private fun fqName(descriptor: Any?): String? = (descriptor as? ClassDescriptor)?.let { DescriptorNames.fqNameUnsafeOf(it) }

    @JvmStatic
    fun isBuiltIn(member: CallableMemberDescriptor): Boolean = DescriptorNames.fqNameOf(member).startsWith("kotlin.")

    @JvmStatic
    fun primitiveTypeOf(klass: ClassDescriptor): PrimitiveType? =
        PrimitiveType.values().firstOrNull { fqName(klass) == "kotlin." + it.typeName.asString() }

    @JvmStatic
    fun primitiveArrayElementTypeOf(klass: ClassDescriptor): PrimitiveType? =
        PrimitiveType.values().firstOrNull { fqName(klass) == "kotlin." + it.arrayTypeName.asString() }

    /**
     * Only class descriptors can pass this check; any other descriptor gives false.
     * KotlinBuiltIns.isUnderKotlinPackage, by contrast, walks up to the package of any
     * declaration.
     */
    @JvmStatic
    fun isUnderBuiltInsPackage(descriptor: Any): Boolean = fqName(descriptor)?.startsWith("kotlin.") == true

    @JvmStatic
    fun isArrayType(type: w_2): Boolean = fqName(type.J().a()) == "kotlin.Array"

    @JvmStatic
    fun isClass(
        klass: ClassDescriptor,
        fqName: Any?,
    ): Boolean = fqName(klass) == fqName.toString()
}

class ContinuationDescriptors {
    fun typeConstructor(): J_2 = J_2(DefaultBuiltIns.classOf("kotlin.coroutines.Continuation"))

    companion object {
        @JvmField
        val instance = ContinuationDescriptors()
    }
}

/**
 * The builtin classes of the stand-in type model (KotlinBuiltIns): classOf(fqName) is a class
 * descriptor in its package; o() = the nullable Any type; functionType(n) = kotlin.FunctionN.
 */
object DefaultBuiltIns {
    private class PackageFragment(
        name: String,
    ) : descriptors.PackageFragmentImpl(declarations.NodeChain.FqName(name))

    private class BuiltInClass(
        override val name: kotlin.reflect.jvm.internal.impl.name.i_2,
        override val containingDeclaration: Any?,
    ) : ClassDescriptor {
        /**
         * Every class made here has kind CLASS, so kotlin.coroutines.Continuation, which is an
         * interface in the Kotlin library, reports CLASS in this stub.
         */
        override val kind = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind.CLASS
        override val original: ClassDescriptor get() = this

        override fun toString(): String = DescriptorNames.fqNameUnsafeOf(this)
    }

    private val classes = HashMap<String, ClassDescriptor>()

    @JvmStatic
    fun classOf(fqName: String): ClassDescriptor =
        synchronized(classes) {
            classes.getOrPut(fqName) {
                BuiltInClass(
                    kotlin.reflect.jvm.internal.impl.name.i_2(fqName.substringAfterLast('.')),
                    PackageFragment(fqName.substringBeforeLast('.', "")),
                )
            }
        }

    @JvmStatic
    fun o(): w_2 = w_2(J_2(classOf("kotlin.Any")), emptyList<Any?>(), true)
}
