/*
 * Stand-in name: the minified list helpers as the Room schema code builds an
 * index's column and order lists.
 */
package collections

object ListUtils {
    @JvmStatic
    fun listOf(value: String): List<String> = java.util.Collections.singletonList(value)

    @JvmStatic
    fun listOf(values: Array<String>): List<String> = values.toList()
}
