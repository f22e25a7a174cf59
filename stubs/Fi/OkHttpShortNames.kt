/*
 * Stand-in names: OkHttp (served, okhttp 4) under the short (minified) names the merged
 * app.dispatch6.ActionHolder uses: f_2 = the call callback (q = on response, r = on failure; an
 * okhttp3.Callback that hands on to them), B_2 = the client builder's interceptor list (d) and
 * retry / redirect flags (f, h, i), C_2 = the client built from it (a Call.Factory handing on to OkHttpClient).
 */
package Fi

import java.io.IOException

interface f_2 : okhttp3.Callback {
    fun q(i: okhttp3.Call?, response: okhttp3.Response?)

    fun r(i: okhttp3.Call?, e: IOException?)

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) = q(call, response)

    override fun onFailure(call: okhttp3.Call, e: IOException) = r(call, e)
}

class B_2 {
    /** The interceptors the built client runs (OkHttpClient.Builder.interceptors). */
    @JvmField
    val d: MutableList<okhttp3.Interceptor> = ArrayList()

    /** Retry on connection failure, follow redirects, follow redirects between http and https. */
    @JvmField
    var f: Boolean = true

    @JvmField
    var h: Boolean = true

    @JvmField
    var i: Boolean = true
}

class C_2(builder: B_2) : okhttp3.Call.Factory {
    private val client: okhttp3.OkHttpClient =
        okhttp3.OkHttpClient.Builder().apply {
            builder.d.forEach { addInterceptor(it) }
            retryOnConnectionFailure(builder.f)
            followRedirects(builder.h)
            followSslRedirects(builder.i)
        }.build()

    override fun newCall(request: okhttp3.Request): okhttp3.Call = client.newCall(request)
}
