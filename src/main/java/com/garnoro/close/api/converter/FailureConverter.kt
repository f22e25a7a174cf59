package com.garnoro.close.api.converter

import app.model.Failure
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.api.base.ApiFailureType
import error.ErrorCode

/** Turns a transport-level ApiFailure into the model-level Failure the SDK's callers get. */
object FailureConverter {

    fun convertApiFailureToFailure(apiFailure: ApiFailure): Failure {
        val errorCode = when (apiFailure.failureType) {
            ApiFailureType.HTTP_ERROR -> ErrorCode.HTTP_ERROR
            ApiFailureType.API_ERROR -> ErrorCode.API_ERROR
            ApiFailureType.EMPTY_RESPONSE -> ErrorCode.EMPTY_RESPONSE
            ApiFailureType.DESERIALIZATION_FAILURE -> ErrorCode.DESERIALIZATION_FAILURE
            ApiFailureType.INTERNET_OFFLINE -> ErrorCode.INTERNET_OFFLINE
            ApiFailureType.UNKNOWN -> ErrorCode.UNKNOWN
        }
        // A failure the backend answered (API_ERROR) is a RemoteFailure: the chat queue marks its
        // item failed instead of retrying it.
        if (errorCode == ErrorCode.API_ERROR) return failures.RemoteFailure(apiFailure.code, apiFailure.message)
        return Failure(errorCode, apiFailure.code, apiFailure.message)
    }
}
