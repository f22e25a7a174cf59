/*
 * Stand-in for the social sign-in SDK (not on the class path): keeps the app id and client token
 * the app start sets and marks itself set up; nothing is contacted.
 */
package social

import android.content.Context

object SocialSdk {
    @JvmStatic var applicationId: String? = null
    @JvmStatic var clientToken: String? = null
    @JvmStatic var isInitialized: Boolean = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        checkNotNull(applicationId) { "A social app id must be set before the SDK is set up." }
        isInitialized = true
    }
}
