// Stand-in for a Compose-internal object-to-int map (the per-content-type slot counts of a lazy
// layout's reuse policy), used by app/shared/ParamsHolder.getSlotsToRetain.
package counters

class NodeInnerState {
    private val keys = ArrayList<Any?>()

    /** The count stored for each key, by the key's index. */
    var counts = IntArray(4)
        private set

    fun clear() {
        keys.clear()
        counts.fill(0)
    }

    fun indexOf(key: Any?): Int = keys.indexOf(key)

    fun setCount(count: Int, key: Any?) {
        var index = keys.indexOf(key)
        if (index < 0) {
            keys.add(key)
            index = keys.size - 1
            if (index >= counts.size) counts = counts.copyOf(counts.size * 2)
        }
        counts[index] = count
    }
}
