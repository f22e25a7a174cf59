/*
 * Stand-in (CameraX is not served): the resolver of CameraX's provider initialisation future as
 * the selfie controller builds it ([kind] 11 = initialise [cameraX] for [provider]). The stand-in
 * camera needs no set-up, so the future completes at once with the CameraX instance.
 */
package common

import androidx.concurrent.futures.CallbackToFutureAdapter

class FutureResolver(
    val kind: Int,
    val provider: Any?,
    val cameraX: Any?,
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        completer.set(cameraX)
        return "CameraX-initialize"
    }
}
