/*
 * Stand-in for the crash reporter's OkHttp plugin (the crash reporter is not on the class path):
 * a plugin the client loads at start; it records nothing.
 */
package monitoring

import com.bugsnag.android.Plugin
import com.bugsnag.android.p_2

class HttpTracingPlugin : Plugin {
    var client: p_2? = null
        private set

    override fun load(client: p_2) { this.client = client }
    override fun unload() { client = null }
}
