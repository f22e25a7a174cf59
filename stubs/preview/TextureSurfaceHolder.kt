/*
 * Stand-in for CameraX's TextureView preview holder (CameraX is not served) as
 * androidx.camera.core.I_2 (kind 13) clears it when a surface request finishes: the current
 * request, its release future and the completer told once the view is done with it.
 */
package preview

class TextureSurfaceHolder {
    class FinishCompleter(private val completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void?>) {
        fun complete() {
            completer.set(null)
        }
    }

    @JvmField
    var surfaceRequest: Any? = null

    @JvmField
    var surfaceReleaseFuture: Any? = null

    @JvmField
    var viewFinishedCompleter: FinishCompleter? = null
}
