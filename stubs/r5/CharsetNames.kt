/* Stand-in name: Ktor's charset helpers (served ktor-io, minified here) under the short name app.callbacks.DispatchLambda uses: q = a charset's name. */
package r5

object b_2 {
    @JvmStatic
    fun q(charset: java.nio.charset.Charset): String = charset.name()
}
