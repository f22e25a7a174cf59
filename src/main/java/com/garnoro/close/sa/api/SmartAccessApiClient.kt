/*
 * Starts the two SmartAccess calls asynchronously. Each method creates a buffer, gets an API bound
 * to that buffer from SmartAccessApiCreator, and enqueues the call. Results come back later
 * through the lambdas, not as return values.
 */
package com.garnoro.close.sa.api

import app.ui.BufferingLogger
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.sa.api.request.GetStatusRequest
import com.garnoro.close.sa.api.request.RegisterUserRequest
import com.garnoro.close.sa.api.response.GetStatusResponse
import com.garnoro.close.sa.api.response.RegisterUserResponse

/**
 * Each call gets its own BufferingLogger and Retrofit instance so overlapping calls keep separate logs.
 */
class SmartAccessApiClient {
    fun getStatus(
        request: GetStatusRequest, successCallback: (response: GetStatusResponse) -> Unit, failureCallback: (ApiFailure) -> Unit
    ) {
        val callLogger = BufferingLogger()
        // The same callLogger goes to the interceptor and to the callback. The interceptor writes
        // into it, and the callback masks its contents and then clears it.
        SmartAccessApiCreator.createApi(callLogger).getStatus(request).enqueue(SmartAccessApiCallback(successCallback, failureCallback, callLogger))
    }

    fun registerUser(
        request: RegisterUserRequest, successCallback: (response: RegisterUserResponse) -> Unit, failureCallback: (ApiFailure) -> Unit
    ) {
        val callLogger = BufferingLogger()
        SmartAccessApiCreator.createApi(callLogger).registerUser(request).enqueue(SmartAccessApiCallback(successCallback, failureCallback, callLogger))
    }
}
