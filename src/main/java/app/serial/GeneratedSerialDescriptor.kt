/*
 * Describes a serializable type from a builder's element lists, copied at construction into
 * parallel arrays read by element index, plus a name-to-index map. Index lookups read the arrays
 * directly, so an index outside them throws ArrayIndexOutOfBoundsException. Two descriptors are
 * equal when their serial name, type parameters, element count and every element's serial name and
 * kind match. The hash is computed once, on first use.
 */
package app.serial

import serialization.DataSource
import serialization.SerializationUtil

public class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: com.bumptech.glide.c_2?,
    override val elementsCount: Int,
    typeParameters: List<TypeDescriptor>,
    builder: DescriptorBuilder
) : TypeDescriptor, DataSource {

    private val typeParameters: Array<TypeDescriptor> = SerializationUtil.toDescriptorArray(typeParameters)

    /**
     * The set drops duplicate names, while elementNames keeps every name in builder order.
     */
    public override val uniqueNames: Set<String>
    private val elementNames: Array<String>

    init {
        val names = builder.names
        uniqueNames = names.toHashSet()
        elementNames = names.toTypedArray()
    }

    private val elementDescriptors: Array<TypeDescriptor>

    init {
        elementDescriptors = SerializationUtil.toDescriptorArray(builder.descriptors)
    }

    private val elementAnnotations: Array<List<Annotation>>

    init {
        elementAnnotations = builder.annotations.toTypedArray()
    }

    private val elementOptional: BooleanArray

    init {
        val optional = builder.optionality
        elementOptional = optional.toBooleanArray()
    }

    /**
     * With duplicate names the last index wins: names [a, b, a] map a to 2.
     */
    private val name2Index: Map<String, Int> = elementNames.withIndex().associate { it.value to it.index }

    private val hashCodeLazy: Lazy<Int> = lazy { hashCodeImpl() }

    /**
     * This list is always empty; the per-element annotations are held in elementAnnotations.
     */
    override val annotations: List<Annotation>
        get() = emptyList()

    override fun getElementName(index: Int): String = elementNames[index]

    /**
     * An unknown name yields -3 instead of throwing.
     */
    override fun getElementIndex(name: String): Int = name2Index[name] ?: -3

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): TypeDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false

        // The element loop runs from 0 until elementsCount over elementDescriptors, so
        // elementsCount must not exceed the builder's descriptor count.
        return other.serialName == serialName &&
            typeParameters.contentEquals(other.typeParameters) &&
            other.elementsCount == elementsCount &&
            (0 until elementsCount).all {
                elementDescriptors[it].serialName == other.getElementDescriptor(it).serialName &&
                    elementDescriptors[it].kind == other.getElementDescriptor(it).kind
            }
    }

    override fun hashCode(): Int = hashCodeLazy.value

    // Built only from what equals compares
    private fun hashCodeImpl(): Int {
        var result = serialName.hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        for (descriptor in elementDescriptors) {
            result = 31 * result + descriptor.serialName.hashCode()
        }
        return result
    }

    override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    override fun toString(): String = SerializationUtil.describe(this)
}
