package app.db

/** Helpers the chat models use to order themselves. */
object TableInfoReader {
    /** Compares a and b by each selector in turn, as kotlin.comparisons.compareValuesBy does. */
    @JvmStatic
    fun <T> compareValuesBy(a: T, b: T, vararg selectors: (T) -> Any?): Int {
        for (selector in selectors) {
            @Suppress("UNCHECKED_CAST")
            val diff = compareValues(selector(a) as Comparable<Any>?, selector(b) as Comparable<Any>?)
            if (diff != 0) return diff
        }
        return 0
    }
}
