package app.serialization2

import app.enums.EnumEntriesFactory
import java.io.Serializable

/**
 * The proxy stores only the element class of the entries array, so deserialization rebuilds
 * entries from the enum's current constants.
 */
class EnumEntriesProxy(entries: Array<out Enum<*>>) : Serializable {

    @JvmField
    val enumClass: Class<*> = entries::class.java.componentType!!

    /**
     * This method is used in Java standard serialization to resolve a deserialized proxy object into the actual enum entries.
     */
    private fun readResolve(): Any {
        @Suppress("UNCHECKED_CAST")
        return EnumEntriesFactory.createEntries(enumClass.enumConstants.let { it as Array<Enum<*>> })
    }

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
