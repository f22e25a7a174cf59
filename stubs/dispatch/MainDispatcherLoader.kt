/* Stand-in for kotlinx.coroutines' main dispatcher loader (internal there): dispatcher = the main dispatcher (served), whose immediate form androidx.camera.camera2.internal.D_2 uses. */
package dispatch

object MainDispatcherLoader {
    @JvmField
    val dispatcher: kotlinx.coroutines.MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
}
