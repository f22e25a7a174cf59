/*
 * Stand-in name: precondition helpers (as in Guava's Preconditions / Kotlin's require/check),
 * under the short name the code uses.
 */
package checks

object Checks {
    /** [value], or a NullPointerException when it is null. */
    @JvmStatic fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()

    /** An IllegalStateException with [message] unless [condition] holds. */
    @JvmStatic fun checkState(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }

    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
