/*
 * Turns Retrofit's callback into two plain lambdas: one receives the unwrapped data of a good
 * response, the other an ApiFailure saying why the call failed. onResponse checks three layers in
 * order: the HTTP status, then whether there is a body, then the API's own context code and data.
 * onFailure sorts transport exceptions by type. Each failure path goes through handleFailure,
 * which logs at the level the failure type carries and then calls failureCallback, so each
 * Retrofit callback ends in exactly one of the two lambdas.
 */
package com.garnoro.close.api

import android.util.Log
import app.log.CloseLog
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.api.base.ApiFailureType
import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.utils.LogForCrashlyticsException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * T is the wrapper Retrofit decodes, and D is the payload inside it that successCallback receives.
 */
internal class CloserApiCallback<T : BaseApiResponse<D>, D : BaseApiResponseDto>(
    val successCallback: (D) -> Unit,
    val failureCallback: (ApiFailure) -> Unit
) : Callback<T> {

    companion object {

        private const val TAG = "CloserApiCallback"
    }

    /**
     * A 2xx status only means the transport worked. A body whose context code is not 1000, for
     * example 4001, still becomes ApiFailure(API_ERROR, 4001, its message, call).
     */
    override fun onResponse(call: Call<T>, response: Response<T>) = if (response.isSuccessful) {

        val apiResponse = response.body()

        if (apiResponse != null) {
            // 1000 is the API's success code
            if (apiResponse.context.code == 1000L) {
                // A success code with null data is treated as an empty response, not a success, so
                // successCallback never receives null.
                if (apiResponse.data != null) {
                    handleSuccess(apiResponse.data)
                } else {
                    handleFailure(
                        ApiFailure(ApiFailureType.EMPTY_RESPONSE, "HTTP 1000 and no data", call)
                    )
                }
            } else {
                handleFailure(
                    ApiFailure(
                        ApiFailureType.API_ERROR,
                        apiResponse.context.code,
                        apiResponse.context.message,
                        call
                    )
                )
            }
        } else {
            // A 2xx with no body, such as an empty 204, ends here as EMPTY_RESPONSE.
            handleFailure(
                ApiFailure(ApiFailureType.EMPTY_RESPONSE, "HTTP 200 and no body", call)
            )
        }
    } else {
        // Non-2xx: the status from the raw OkHttp response, for example 404, becomes the failure
        // code as a Long, and the reason phrase becomes the message.
        handleFailure(
            ApiFailure(
                ApiFailureType.HTTP_ERROR,
                response.raw().code.toLong(),
                response.raw().message,
                call
            )
        )
    }

    /**
     * The JSON cases must stay before IOException because Moshi's JsonEncodingException is an
     * IOException, so moving them would report malformed JSON as offline.
     */
    override fun onFailure(call: Call<T>, t: Throwable) = when (t) {
        is JsonDataException -> {
            handleFailure(
                ApiFailure(
                    ApiFailureType.DESERIALIZATION_FAILURE,
                    t.message,
                    call
                )
            )
        }
        is JsonEncodingException -> {
            handleFailure(
                ApiFailure(
                    ApiFailureType.DESERIALIZATION_FAILURE,
                    t.message,
                    call
                )
            )
        }
        is IOException -> {
            // Any other I/O error, such as a lost connection or a timeout, is reported as
            // INTERNET_OFFLINE.
            handleFailure(
                ApiFailure(
                    ApiFailureType.INTERNET_OFFLINE,
                    t.message,
                    call
                )
            )
        }
        else -> {
            handleFailure(
                ApiFailure(
                    ApiFailureType.UNKNOWN,
                    t.message,
                    call
                )
            )
        }
    }

    private fun handleSuccess(response: D) {
        successCallback(response)
    }

    /**
     * Logging happens before failureCallback, so the failure is recorded even if the callback
     * throws.
     */
    private fun handleFailure(apiFailure: ApiFailure) {
        when {
            // ERROR and WARN wrap the text in a LogForCrashlyticsException. Every other level logs
            // only the text at debug. The text comes from ApiFailure.toString, which masks secrets
            // in the request body.
            apiFailure.failureType.logLevel == Log.ERROR -> {
                CloseLog.e(
                    TAG,
                    LogForCrashlyticsException("Close API Failure: $apiFailure")
                )
            }
            apiFailure.failureType.logLevel == Log.WARN -> {
                CloseLog.w(
                    TAG,
                    LogForCrashlyticsException("Close API Failure: $apiFailure")
                )
            }
            else -> {
                CloseLog.d(TAG, "Close API Failure: $apiFailure")
            }
        }
        failureCallback(apiFailure)
    }
}
