// Stand-in for the Kotlin standard library's internal empty list object (kotlin.collections.EmptyList)
// under the short name the timeline adapter reads it by.
package collections

object EmptyItemList {
    @JvmField
    val INSTANCE: List<Any?> = emptyList()
}
