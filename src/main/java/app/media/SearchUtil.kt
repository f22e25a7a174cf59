package app.media

/** Binary searches over sorted times. */
object SearchUtil {
    /**
     * The index of the first element at or after [value]; a value past the end gives size, or
     * size - 1 when [stayInBounds].
     */
    @JvmStatic
    fun binarySearchCeil(array: LongArray, value: Long, stayInBounds: Boolean): Int {
        var lo = 0
        var hi = array.size
        while (lo < hi) {
            val mid = (lo + hi) ushr 1
            if (array[mid] < value) lo = mid + 1 else hi = mid
        }
        return if (stayInBounds) minOf(array.size - 1, lo) else lo
    }

    /** The index of the last element at or before [value], -1 when all are later (0 when [stayInBounds]). */
    @JvmStatic
    fun binarySearchFloor(array: LongArray, value: Long, stayInBounds: Boolean): Int {
        var lo = 0
        var hi = array.size
        while (lo < hi) {
            val mid = (lo + hi) ushr 1
            if (array[mid] <= value) lo = mid + 1 else hi = mid
        }
        val index = lo - 1
        return if (stayInBounds) maxOf(0, index) else index
    }
}
