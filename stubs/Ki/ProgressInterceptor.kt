/*
 * Stand-in name: the image viewer's OkHttp network interceptor under the short name
 * app.dispatch6.ActionHolder adds to Glide's client: each response body is passed on and its
 * download progress reported to the listeners (c6.b_2) by the request's URL.
 */
package Ki

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

class a_2(
    @JvmField val kind: Int,
    @JvmField val listeners: c6.b_2,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val body = response.body ?: return response
        val url = request.url.toString()
        return response.newBuilder().body(ProgressBody(url, body, listeners)).build()
    }

    private class ProgressBody(
        private val url: String,
        private val body: ResponseBody,
        private val listeners: c6.b_2,
    ) : ResponseBody() {
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var read = 0L

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val n = super.read(sink, byteCount)
                    if (n != -1L) read += n
                    listeners.b(url, read, body.contentLength())
                    return n
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
