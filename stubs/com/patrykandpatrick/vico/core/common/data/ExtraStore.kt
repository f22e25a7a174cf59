/*
 * Stand-in for the Vico chart library (com.patrykandpatrick.vico, not served here): the names the
 * compare and race replay charts use, keeping what they are given (layers, axes, series) and
 * drawing nothing. Other parts may add the names they use.
 */
package com.patrykandpatrick.vico.core.common.data

/** Extra values kept with a chart's model, by key. */
open class ExtraStore internal constructor(private val values: Map<Key<*>, Any>) {
    open class Key<T>

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T = values[key] as? T ?: throw IllegalArgumentException("No value for key")

    @Suppress("UNCHECKED_CAST")
    fun <T> getOrNull(key: Key<T>): T? = values[key] as? T

    companion object {
        @JvmField val Empty: ExtraStore = ExtraStore(emptyMap())
    }
}

/** The writable form of an [ExtraStore]. */
class MutableExtraStore : ExtraStore(emptyMap()) {
    private val mutable = LinkedHashMap<Key<*>, Any>()
    operator fun <T : Any> set(key: Key<T>, value: T) { mutable[key] = value }
    fun snapshot(): ExtraStore = ExtraStore(LinkedHashMap(mutable))

    // P6B
    /** [set] under the name the weather chart calls. */
    fun <T : Any> put(key: Key<T>, value: T) = set(key, value)
}
