package network

import kotlin.time.Duration

/** A network plugin's settings: how long a call may take before it fails. */
class PluginConfig {
    var timeout: Duration = Duration.INFINITE
}
