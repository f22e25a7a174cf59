/* Stand-in for kotlin-reflect's ErrorUtils.isError as app/util3/ListUtils.kt calls it: the stand-in descriptors have no error classes. */
package errortypes

object ErrorTypes {
    @JvmStatic
    fun isError(descriptor: Any?): Boolean = false
}
