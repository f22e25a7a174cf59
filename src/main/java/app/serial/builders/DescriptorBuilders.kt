/*
 * Builds fixed TypeDescriptors that have a name, a kind and type parameters but no elements.
 * buildDescriptor checks the name and runs the builder block on a fresh DescriptorBuilder to pick
 * up an optional class. It then wraps everything in a private BuiltDescriptor.
 */
package app.serial.builders

import app.serial.TypeDescriptor
import kotlin.reflect.KClass

/** What a descriptor builder block sets. */
class DescriptorBuilder(val serialName: String) {
    /** The class the descriptor stands for, if any. */
    var descriptorClass: KClass<*>? = null
}

object DescriptorBuilders {
    /**
     * A descriptor named [serialName] of [kind], with [typeParameters] and no elements of its
     * own; [builder] sets the rest.
     */
    @JvmStatic
    fun buildDescriptor(
        serialName: String,
        kind: Any,
        typeParameters: Array<TypeDescriptor>,
        builder: DescriptorBuilder.() -> Unit = {},
    ): TypeDescriptor {
        // Fails with IllegalArgumentException for an empty or whitespace-only name, before the
        // builder block runs.
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        val built = DescriptorBuilder(serialName).apply(builder)
        // toList copies the array, so later writes to the caller's array do not reach the
        // descriptor.
        return BuiltDescriptor(serialName, kind, typeParameters.toList(), built.descriptorClass)
    }

    private class BuiltDescriptor(
        private val serialName: String,
        val kind: Any,
        val typeParameters: List<TypeDescriptor>,
        val descriptorClass: KClass<*>?,
    ) : TypeDescriptor {
        override fun getName(): String = serialName
        override fun getAnnotations(): List<Any?> = emptyList()
        /**
         * Arity 0 matches the element accessors below, which throw IndexOutOfBoundsException for
         * any index. The vararg check answers false instead of throwing.
         */
        override fun getArity(): Int = 0
        override fun indexOfName(name: String): Int = -3
        override fun getParameterType(index: Int): TypeDescriptor = throw IndexOutOfBoundsException("$serialName has no element $index")
        override fun getParameterName(index: Int): String = throw IndexOutOfBoundsException("$serialName has no element $index")
        override fun getValueAnnotations(index: Int): List<Any?> = throw IndexOutOfBoundsException("$serialName has no element $index")
        override fun isVarargParameter(index: Int): Boolean = false
        override fun isInline(): Boolean = false
        override fun isNullable(): Boolean = false
        override fun getSuperType(): com.bumptech.glide.c_2? = null
        /**
         * Prints as the name followed by empty parentheses, e.g. "Event()".
         */
        override fun toString(): String = "$serialName()"
    }
}
