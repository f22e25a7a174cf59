/*
 * Presents matching lists of constructor parameters and argument values as a map keyed by
 * KParameter, and hides slots still holding ABSENT_VALUE. Each lookup indexes arguments with the
 * parameter's own index, so arguments must line up with those indexes.
 */
package json.binding

import java.util.AbstractMap
import kotlin.reflect.KParameter

internal class ArgumentMap(val parameterKeys: List<KParameter>, val arguments: Array<Any?>) : AbstractMutableMap<KParameter, Any?>() {
    // Arguments still marked as absent are left out of the entries
    override val entries: MutableSet<MutableMap.MutableEntry<KParameter, Any?>>
        get() = this.parameterKeys.mapIndexed { index, kParameter ->
            AbstractMap.SimpleEntry<KParameter, Any?>(kParameter, arguments[index])
        }.filterTo(LinkedHashSet<MutableMap.MutableEntry<KParameter, Any?>>()) { it.value !== ABSENT_VALUE }

    override fun containsKey(key: KParameter): Boolean {
        return arguments[key.index] !== ABSENT_VALUE
    }

    override fun get(key: KParameter): Any? {
        // Absent and explicit null both read as null here; only containsKey tells them apart.
        return arguments[key.index].let { if (it === ABSENT_VALUE) null else it }
    }

    override fun put(key: KParameter, value: Any?): Any? = null
}
