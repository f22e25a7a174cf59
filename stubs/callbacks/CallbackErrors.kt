/*
 * Stand-in name: the error the app's Room open delegate throws when a database has a callback it
 * does not expect.
 */
package callbacks

object CallbackErrors {
    @JvmStatic
    fun unexpectedCallback(callbacks: Iterator<*>): RuntimeException =
        IllegalStateException("Unexpected database callback: " + callbacks.next())
}
