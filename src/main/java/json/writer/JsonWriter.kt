/*
 * Declares an encoder-style API on top of kotlinx.serialization: primitive writes, structure and
 * inline entry points, and a serializer hook. encodeNullableSerializableValue is the only method
 * with a body, and it routes everything through encodeNull or encodeSerializableValue.
 */
package json.writer

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.modules.SerializersModule

interface JsonWriter {
    val serializersModule: SerializersModule

    fun encodeElement(descriptor: SerialDescriptor, index: Int)

    /**
     * If the serializer's descriptor is nullable, the serializer handles null itself. Otherwise
     * null goes to encodeNull and any other value goes to encodeSerializableValue.
     */
    fun <T : Any> encodeNullableSerializableValue(serializer: SerializationStrategy<T>, value: T?) {
        if (serializer.descriptor.isNullable) return encodeSerializableValue(serializer as SerializationStrategy<T?>, value)

        when (value) {
            null -> encodeNull()
            else -> encodeSerializableValue(serializer, value)
        }
    }

    fun encodeNull()
    fun encodeBoolean(value: Boolean)
    fun encodeByte(value: Byte)
    fun encodeShort(value: Short)
    fun encodeInt(value: Int)
    fun encodeLong(value: Long)
    fun encodeFloat(value: Float)
    fun encodeDouble(value: Double)
    fun encodeChar(value: Char)
    fun encodeString(value: String)
    /**
     * Returns a writer to be used for the value of an inline class described by descriptor.
     */
    fun encodeInline(descriptor: SerialDescriptor): JsonWriter
    fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)
    fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): CompositeEncoder
}
