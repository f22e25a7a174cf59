/* Stand-in (a camera-core internal, CameraX is not served): the request whose completion a future waits on, under the short name request.RequestRunner; listener = the completer attached to it (app/lambda/ListenerAdapter sets it). */
package request

import androidx.concurrent.futures.CallbackToFutureAdapter

class RequestRunner {
    @JvmField var listener: CallbackToFutureAdapter.Completer<Any?>? = null
}
