/* Stand-in for the social SDK's device support check (the SDK is not served): not supported. */
package support

object SupportCheck {
    @JvmStatic fun isSupported(): Boolean = false
}
