package com.garnoro.close.sa.api

import android.util.Log
import app.ui.BufferingLogger
import app.ui.TestLabDetector
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.api.base.ApiFailureType
import com.garnoro.close.utils.LogForCrashlyticsException
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/**
 * Maps Retrofit outcomes to either one success callback or one ApiFailure. Both paths empty the
 * call's log buffer before the caller's callback runs.
 */
class SmartAccessApiCallback<T>(
    val successCallback: (T) -> Unit,
    val failureCallback: (ApiFailure) -> Unit,
    private val logger: BufferingLogger
) : retrofit2.Callback<T> {

    companion object {
        private const val TAG = "SmartAccessApiCallback"
    }

    override fun onFailure(
        call: Call<T>,
        t: Throwable
    ) {
        // JSON errors are checked before IOException on purpose. Moshi's JsonEncodingException is
        // an IOException, so checking IOException first would report bad JSON as offline.
        if (t is JsonDataException) {
            handleFailure(ApiFailure(ApiFailureType.DESERIALIZATION_FAILURE, t.message, call))
            return
        }
        if (t is JsonEncodingException) {
            handleFailure(ApiFailure(ApiFailureType.DESERIALIZATION_FAILURE, t.message, call))
            return
        }
        // Any other I/O error, such as a timeout or no connection, is reported as offline.
        if (t is IOException) {
            handleFailure(ApiFailure(ApiFailureType.INTERNET_OFFLINE, t.message, call))
            return
        }
        // Everything else, including exceptions thrown while building the request, is reported as
        // UNKNOWN.
        handleFailure(ApiFailure(ApiFailureType.UNKNOWN, t.message, call))
    }

    override fun onResponse(
        call: Call<T>,
        response: Response<T>
    ) {
        val rawResponse = response.raw()
        // A 2xx status with a null body, such as 204, goes to EMPTY_RESPONSE, never to the success
        // callback.
        if (rawResponse.isSuccessful) {
            val body = response.body()
            if (body != null) {
                handleSuccess(body)
            } else {
                handleFailure(ApiFailure(ApiFailureType.EMPTY_RESPONSE, "HTTP 200 and no body", call))
            }
        } else {
            // A non-2xx response is always an HTTP error carrying the status code and message. Its
            // error body is not parsed.
            handleFailure(
                ApiFailure(ApiFailureType.HTTP_ERROR, rawResponse.code.toLong(), rawResponse.message, call))
        }
        logger.apiLogCache.setLength(0)
    }

    private fun handleSuccess(response: T) {
        // read only; the value is unused
        TestLabDetector.status
        // masks tokens and public keys in the buffered log, then clears the buffer
        logger.apiLogCache.toString()
            .replace(Regex("\"token\"\\s*:\\s*\"([^\"]{4})[^\"]*\""), "\"token\":\"\$1...hidden\"")
            .replace(Regex("\"pub_key\"\\s*:\\s*\"[^\"]*([^\"]{16})\""), "\"pub_key\":\"hidden...\$1\"")
        logger.apiLogCache.setLength(0)
        // The success callback runs last, after the buffer is emptied, so logging done from inside
        // it starts from a clean buffer.
        successCallback.invoke(response)
    }

    private fun handleFailure(apiFailure: ApiFailure) {
        // read only; the value is unused
        TestLabDetector.status
        // masks tokens and public keys in the buffered log, then clears the buffer
        val log = logger.apiLogCache.toString()
            .replace(Regex("\"token\"\\s*:\\s*\"([^\"]{4})[^\"]*\""), "\"token\":\"\$1...hidden\"")
            .replace(Regex("\"pub_key\"\\s*:\\s*\"[^\"]*([^\"]{16})\""), "\"pub_key\":\"hidden...\$1\"")
        logger.apiLogCache.setLength(0)
        val message = "SmartAccess API Failure - Log:\n$log\nFailure:\n$apiFailure\n"
        // the exceptions are created, not thrown
        when (apiFailure.failureType.logLevel) {
            Log.WARN -> LogForCrashlyticsException(message)
            Log.ERROR -> LogForCrashlyticsException(message)
        }
        // Only WARN and ERROR levels build a Crashlytics message. The caller is notified at every
        // level.
        failureCallback.invoke(apiFailure)
    }
}
