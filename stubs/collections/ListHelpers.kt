// Stand-in name for the Kotlin standard library's list builders (listOf, listOf(vararg)) as the
// units settings view model calls them: wrap = a list of one item, listOf = a list of the items.
package collections

object ListHelpers {
    @JvmStatic
    fun <T> wrap(item: T): List<T> = listOf(item)

    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()
}
