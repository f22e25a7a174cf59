/*
 * Stand-in for the Kotlin stdlib's internal collections.builders.ListBuilder as
 * app/util3/ListUtils.kt uses it (createBuffer/finalizeBuffer): a growable list that can be marked
 * read-only; EMPTY is the shared empty, read-only one.
 */
package builders

class ListBuilder(
    initialCapacity: Int,
) : java.util.ArrayList<Any?>(initialCapacity) {
    @JvmField
    var isReadOnly: Boolean = false

    val length: Int
        get() = size

    fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    override fun add(element: Any?): Boolean {
        checkIsMutable()
        return super.add(element)
    }

    companion object {
        @JvmField
        val EMPTY: ListBuilder = ListBuilder(0).also { it.isReadOnly = true }
    }
}
