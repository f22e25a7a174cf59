// Stand-in name for the Kotlin standard library's listOf(vararg) (CollectionsKt.listOf) as the
// change-password handler (xi/ChangePasswordHandler.java) calls it from Java.
package arrays

object ArrayUtils {
    @JvmStatic
    fun <T> listOfElements(vararg elements: T): List<T> = elements.toList()
}
