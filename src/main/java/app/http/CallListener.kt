package app.http

import app.httpcall.ActiveCall
import java.io.IOException

/** Told how an HTTP call ended: its response or its failure. */
interface CallListener {
    fun onCallResponse(call: ActiveCall, response: CallResponse)

    fun onCallFailure(call: ActiveCall, e: IOException)
}

/** An HTTP call's response: status code, headers and body. */
class CallResponse(@JvmField val code: Int, @JvmField val headers: Map<String, List<String>>, @JvmField val body: ByteArray?)
