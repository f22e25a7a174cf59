/*
 * Stand-in name: the Kotlin standard library's list helpers (kotlin.collections), under the
 * short name the code uses.
 */
package lists

object ListUtils {
    @JvmStatic fun <T> asList(array: Array<out T>): List<T> = array.asList()
    @JvmStatic fun <T> listOf(vararg elements: T): List<T> = elements.asList()
    @JvmStatic fun <T> fromArray(array: Array<out T>): List<T> = array.toList()
    @JvmStatic fun <T> toList(array: Array<out T>): List<T> = array.toList()
    @JvmStatic fun <T> singleItem(element: T): List<T> = java.util.Collections.singletonList(element)
    @JvmStatic fun lastIndex(list: List<*>): Int = list.size - 1
    @JvmStatic fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()
    @JvmStatic fun <T> newBuilder(): MutableList<T> = ArrayList()
    /**
     * Copies here; the standard library's build returns the builder itself, made read-only.
     */
    @JvmStatic fun <T> build(builder: MutableList<T>): List<T> = builder.toList()
    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
