/*
 * Adds the same headers to every outgoing request: JSON Accept, the device language, app version
 * and OS details, and a bearer Authorization header. The version headers are named after a prefix
 * from l().D0(), which is resolved lazily once. The bearer value is U1_2.Z()'s access token, or
 * the stored "unique_identifier" when that is null. If both are missing, no Authorization header
 * is added.
 */
package app.auth2

import Hj.a_2
import android.os.Build
import com.google.android.gms.internal.measurement.U1_2
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class SportIdHeadersInterceptor : Interceptor, a_2 {

    /**
     * Synchronized lazy. Forcing it inside intercept means the first request pays the cost of
     * building it.
     */
    private val appInfo = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { l().V0() }
    private val appPrefix = lazy { l().D0() }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val newRequest: Request.Builder = request.newBuilder()
            .method(request.method, request.body)

        newRequest.addHeader("Accept", "application/json")

        // resolves the app info before its values are used
        appInfo.value
        newRequest.addHeader("Accept-Language", Locale.getDefault().language)

        // With a prefix of "Foo", this header is named "X-Foo-Version-Code".
        newRequest.addHeader("X-${appPrefix.value}-Version-Code", 44904.toString())
        newRequest.addHeader("X-${appPrefix.value}-Version-Name", "6.1.1")

        newRequest.addHeader("X-${appPrefix.value}-Operating-System", "Android (API level ${Build.VERSION.SDK_INT})")

        // without a SportID token the stored unique identifier is sent as bearer
        (U1_2.Z()?.accessToken ?: U1_2.h.getString("unique_identifier", null))?.let {
            newRequest.addHeader("Authorization", "Bearer $it")
        }

        // The rebuilt request keeps the original method, body and existing headers.
        return chain.proceed(newRequest.build())
    }

    override fun l(): mc.c_2 {
        return com.bumptech.glide.d_2.n()
    }
}
