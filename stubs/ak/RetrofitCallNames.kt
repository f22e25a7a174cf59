/*
 * Stand-in names: Retrofit's call types (served, retrofit 2.11) under the short (minified) names
 * app.dispatch6.ActionHolder (its call-adapter kind) uses: e_2 = the call adapter role (b = the
 * response type, h = the adapted call); w_2 = the OkHttp-backed call (retrofit's package-private
 * OkHttpCall: c = its response parsed); m_2 = a call whose callbacks run on an executor (a),
 * retrofit's ExecutorCallbackCall.
 */
package ak

import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.Executor

interface e_2 {
    fun b(): Type

    fun h(executor: w_2?): Any?
}

abstract class w_2 : retrofit2.Call<Any?> {
    abstract fun c(response: okhttp3.Response?): retrofit2.Response<Any?>
}

class m_2(
    @JvmField val a: Executor,
    call: retrofit2.Call<Any?>?,
) : retrofit2.Call<Any?> {
    @JvmField
    val b: retrofit2.Call<Any?> = requireNotNull(call)

    override fun enqueue(callback: retrofit2.Callback<Any?>) {
        b.enqueue(object : retrofit2.Callback<Any?> {
            override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
                a.execute {
                    if (b.isCanceled) {
                        callback.onFailure(this@m_2, IOException("Canceled"))
                    } else {
                        callback.onResponse(this@m_2, response)
                    }
                }
            }

            override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
                a.execute { callback.onFailure(this@m_2, t) }
            }
        })
    }

    override fun execute(): retrofit2.Response<Any?> = b.execute()

    override fun isExecuted(): Boolean = b.isExecuted

    override fun cancel() = b.cancel()

    override fun isCanceled(): Boolean = b.isCanceled

    override fun clone(): retrofit2.Call<Any?> = m_2(a, b.clone())

    override fun request(): okhttp3.Request = b.request()

    override fun timeout(): okio.Timeout = b.timeout()
}
