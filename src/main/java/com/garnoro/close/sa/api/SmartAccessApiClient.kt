package com.garnoro.close.sa.api

import app.ui.BufferingLogger
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.sa.api.request.GetStatusRequest
import com.garnoro.close.sa.api.request.RegisterUserRequest
import com.garnoro.close.sa.api.response.GetStatusResponse
import com.garnoro.close.sa.api.response.RegisterUserResponse

/**
 * All calls from one client share one BufferingLogger and one Retrofit instance.
 */
class SmartAccessApiClient {
    private val logger = BufferingLogger()

    private val smartAccessApi = SmartAccessApiCreator.createApi(logger)

    fun getStatus(
        request: GetStatusRequest, successCallback: (response: GetStatusResponse) -> Unit, failureCallback: (ApiFailure) -> Unit
    ) {
        // enqueue runs the call asynchronously. The callback receives the logger so it can read
        // and reset the captured HTTP log for this call.
        smartAccessApi.getStatus(request).enqueue(SmartAccessApiCallback(successCallback, failureCallback, logger))
    }

    fun registerUser(
        request: RegisterUserRequest, successCallback: (response: RegisterUserResponse) -> Unit, failureCallback: (ApiFailure) -> Unit
    ) {
        smartAccessApi.registerUser(request).enqueue(SmartAccessApiCallback(successCallback, failureCallback, logger))
    }
}
