package app.serial.descriptors

import app.serial.TypeDescriptor
import kotlin.reflect.KClass

/**
 * [original] bound to the class it describes: its name carries the class
 * ("kotlinx.serialization.Polymorphic<Event>"), the rest is the original's.
 */
class ClassContextDescriptor(
    private val original: TypeDescriptor,
    val kClass: KClass<*>,
) : TypeDescriptor by original {
    override fun getName(): String = "${original.name}<${kClass.simpleName}>"

    override fun equals(other: Any?): Boolean =
        other is ClassContextDescriptor && original == other.original && kClass == other.kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + getName().hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
