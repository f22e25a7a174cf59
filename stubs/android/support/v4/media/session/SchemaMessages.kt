/*
 * Stand-in name: the text of a schema mismatch as the app's Room open delegate reports it;
 * replaces a minified string-concatenation helper.
 */
package android.support.v4.media.session

object SchemaMessages {
    @JvmStatic
    fun expectedFound(expectedTitle: String, expected: Any?, found: Any?): String = "$expectedTitle$expected\n Found:\n$found"
}
