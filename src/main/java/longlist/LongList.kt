/*
 * Growable list of longs backed by a LongArray, where kind selects how duplicates are handled. For
 * kind 1, init never allocates the array, so values must be assigned from outside before the first
 * add, or reading the uninitialised lateinit field throws.
 */
package longlist

public class LongList(public val kind: Int) {
    public lateinit var values: LongArray

    @JvmField
    public var size: Int = 0

    init {
        if (kind != 1) {
            values = LongArray(32)
        }
    }

    public operator fun get(index: Int): Long {
        // The check is against size, not the array length, so slots past size that are left over
        // from growth or removal are never returned.
        if (index in 0 until size) {
            return values[index]
        } else {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
    }

    // Kind 0 appends every value; any other kind skips values already present.
    public fun add(value: Long) {
        val kind = kind
        if (kind == 0) {
            if (size == values.size) {
                // Doubling starts from 32 slots, so the array grows to 64, then 128.
                values = values.copyOf(size * 2)
            }
            val s = size
            size = s + 1
            values[s] = value
            return
        }
        if (!contains(value)) {
            val ss = size
            var v = values
            if (ss >= v.size) {
                // The new length is at least size plus one, so even an empty array gets room; a
                // full 32-slot array grows to 64.
                val newSize = maxOf(ss + 1, v.size * 2)
                v = v.copyOf(newSize)
                values = v
            }
            v[ss] = value
            if (ss >= size) {
                size = ss + 1
            }
        }
    }

    public fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == value) return true
        }
        return false
    }

    public fun remove(value: Long) {
        for (i in 0 until size) {
            if (value == values[i]) {
                // Only the first match is removed, by shifting the later items left by one; other
                // copies stay, and a missing value leaves the list unchanged.
                for (j in i until size - 1) {
                    values[j] = values[j + 1]
                }
                size--
                return
            }
        }
    }
}
