// Stand-in for the HTTP client library's contentType(builder, type) helper (ktor-http internal).
package requestcontent

import httprequest.RequestBuilder

object RequestContent {
    /** Sets the Content-Type header of the request. */
    @JvmStatic
    fun setContentType(builder: RequestBuilder, type: String) {
        builder.headers.values.keys.removeAll { it.equals("Content-Type", ignoreCase = true) }
        builder.headers.append("Content-Type", type)
    }
}
