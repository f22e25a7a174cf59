/* Stand-in (a camera-core internal, CameraX is not served): the request whose completion a future waits on, under the short name request.RequestRunner; listener = the completer attached to it (app/lambda/ListenerAdapter sets it). */
package request

import futures.RequestCompleteListener

class RequestRunner {
    @JvmField var listener: RequestCompleteListener? = null
}
