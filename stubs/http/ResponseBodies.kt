/*
 * Stand-in names for OkHttp (served) as app/lambda/ListenerAdapter's converter uses it:
 * TextPayload = okhttp3.ResponseBody, MediaTypes.parse = String.toMediaTypeOrNull(),
 * BodyWrapper(contentType, length, source, kind) = a response body read from a buffered source.
 */
package http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

typealias TextPayload = ResponseBody

object MediaTypes {
    @JvmStatic
    fun parse(value: String): MediaType? = value.toMediaTypeOrNull()
}

class BodyWrapper(private val type: MediaType?, private val length: Long, private val body: BufferedSource, @JvmField val kind: Int) : ResponseBody() {
    override fun contentType(): MediaType? = type

    override fun contentLength(): Long = length

    override fun source(): BufferedSource = body
}
