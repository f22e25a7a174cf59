/* Stand-in name: Compose UI's content capture manager (internal in the served ui library) under the short name androidx.camera.core.I_2 passes on; it keeps the last translation responses. */
package androidx.compose.ui.contentcapture

class d_2 {
    @JvmField
    var responses: Any? = null
}
