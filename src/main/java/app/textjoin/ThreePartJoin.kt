/*
 * Concatenates three strings in argument order, with nothing inserted between them.
 */
package app.textjoin

object ThreePartJoin {
    @JvmStatic
    fun join(a: String, b: String, c: String): String = a + b + c
}
