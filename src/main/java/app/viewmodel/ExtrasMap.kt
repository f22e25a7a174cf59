/*
 * Holds keyed extras in insertion order; equality, hashing and text all come from entries alone.
 */
package app.viewmodel

import java.util.LinkedHashMap

abstract class ExtrasMap {
    @JvmField
    val entries = LinkedHashMap<Any, Any?>()

    final override fun equals(other: Any?): Boolean = when {
        other !is ExtrasMap -> false
        else -> entries == other.entries
    }

    final override fun hashCode(): Int = entries.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$entries)"
}
