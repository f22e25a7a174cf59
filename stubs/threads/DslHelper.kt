/* Stand-in (CameraX is not served): camera-core's thread check (Threads.checkMainThread) under the short name threads.DslHelper, as app/lambda/ListenerAdapter calls it: nothing is enforced off a device. */
package threads

object DslHelper {
    @JvmStatic
    fun ensureThread() {}
}
