// Stand-in for the HTTP client engine (HttpClientEngine): something that can be closed.
package clientengine

open class EngineHandle : java.io.Closeable {
    var closed = false
        private set

    override fun close() {
        closed = true
    }
}
