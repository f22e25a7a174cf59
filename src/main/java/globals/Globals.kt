package globals

import services.ServiceClient

/** Process-wide settings: the service client in use (none until the app sets one). */
object Globals {
    @Volatile
    var serviceClient: ServiceClient? = null
}
