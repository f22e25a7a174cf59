/*
 * Concatenates five strings in argument order, with nothing inserted between them.
 */
package app.textformat

object FivePartJoin {
    @JvmStatic
    fun join(a: String, b: String, c: String, d: String, e: String): String = a + b + c + d + e
}
