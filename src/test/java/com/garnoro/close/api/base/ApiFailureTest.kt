/*
 * Checks ApiFailure.toString: a failure built with a Retrofit Call prints its request body with
 * the token and pub_key values masked, and one without a call prints an empty call part.
 */
package com.garnoro.close.api.base

import android.app.Application
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/** A failed chat backend call is reported with its request body, secrets masked (jobs 58/59). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiFailureTest {

    /**
     * Only used to create a real Call holding the JSON body; the call is never executed, so
     * nothing has to listen at the base URL.
     */
    interface Api {
        @POST("v1/user/register")
        fun register(@Body body: RequestBody): Call<Void>
    }

    private val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(Api::class.java)

    @Test
    fun tokensAndPublicKeysAreMaskedInTheReport() {
        // The token has 12 characters and keeps its first 4, giving abcd...hidden; pub_key has 26
        // and keeps its last 16, giving hidden...0123456789abcdef.
        val body = """{"token":"abcdefghijkl","pub_key":"${"k".repeat(10)}0123456789abcdef","nickname":"Ann"}"""
        val failure = ApiFailure(ApiFailureType.HTTP_ERROR, 500L, "Server Error", api.register(body.toRequestBody("application/json".toMediaType())))

        val report = failure.toString()

        assertTrue(report, report.contains("\"token\":\"abcd...hidden\""))
        assertTrue(report, report.contains("\"pub_key\":\"hidden...0123456789abcdef\""))
        assertFalse(report, report.contains("abcdefghijkl"))
        assertTrue(report, report.contains("\"nickname\":\"Ann\""))
        assertTrue(report, report.startsWith("ApiFailure(failureType=HTTP_ERROR, code=500, message=Server Error"))
    }

    @Test
    fun aFailureWithoutCallReportsAnEmptyCall() {
        // Without a Call the code prints as null and the call part stays empty.
        assertEquals(
            "ApiFailure(failureType=INTERNET_OFFLINE, code=null, message=timeout, call=)",
            ApiFailure(ApiFailureType.INTERNET_OFFLINE, "timeout").toString()
        )
    }
}
