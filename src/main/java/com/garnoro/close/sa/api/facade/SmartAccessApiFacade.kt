/*
 * Wraps SmartAccessApiClient so callers get plain results or the app's Failure type. It builds the
 * request objects from the string parameters and unwraps the response payload. Transport failures
 * are mapped through BaseApiFacade's baseFailureCallback. A response whose required fields are
 * empty becomes EMPTY_RETURN_OBJECT. The client is field-injected from the CloseChannelController
 * graph while the object is being constructed.
 */
package com.garnoro.close.sa.api.facade

import app.ui.TestLabDetector
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.model.transfer.SmartAccessRegisterUserData
import com.garnoro.close.sa.api.SmartAccessApiClient
import com.garnoro.close.sa.api.request.GetStatusRequest
import com.garnoro.close.sa.api.request.RegisterUserRequest
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import error.ErrorCode
import app.model.Failure as ApiError
import javax.inject.Inject

class SmartAccessApiFacade : BaseApiFacade() {

    companion object {
        private const val TAG = "SmartAccessFacade"
    }

    @Inject
    lateinit var smartAccessApiClient: SmartAccessApiClient

    init {
        // Injection runs in init, so the lateinit client is assigned before getStatus or
        // registerUser can use it. Reading it while still unassigned throws.
        CloseChannelController.graph.inject(this)
    }

    fun getStatus(
        clus: String, clev: String, clec: String, successCallback: (String) -> Unit, failureCallback: (ApiError) -> Unit
    ) {
        val request = GetStatusRequest(clus, clev, clec)
        smartAccessApiClient.getStatus(request, { response ->
            if (response.payload.isNotEmpty()) {
                successCallback.invoke(response.payload)
            } else {
                // created, not thrown
                LogForCrashlyticsException("Success getStatus with empty payload", null)
                // read only; the value is unused
                TestLabDetector.status
                // An HTTP success whose payload is empty reaches the caller as a failure, not as
                // an empty string.
                failureCallback.invoke(ApiError(ErrorCode.EMPTY_RETURN_OBJECT))
            }
        }, baseFailureCallback(failureCallback))
    }

    fun registerUser(
        clus: String,
        clev: String,
        clec: String,
        pubKey: String,
        successCallback: (SmartAccessRegisterUserData) -> Unit,
        failureCallback: (ApiError) -> Unit
    ) {
        // read only; the value is unused
        TestLabDetector.status
        val registerUserRequest = RegisterUserRequest(clus, clev, clec, pubKey)
        smartAccessApiClient.registerUser(registerUserRequest, { response ->
            if (response.payload.isNotEmpty() && response.crypted.isNotEmpty()) {
                // Both crypted and payload must be non-empty. If either one is empty, the call
                // takes the failure branch below.
                val registerUserData = SmartAccessRegisterUserData(response.crypted, response.payload)
                successCallback.invoke(registerUserData)
            } else {
                // created, not thrown
                LogForCrashlyticsException("Success registerUser with empty crypted or payload", null)
                // read only; the value is unused
                TestLabDetector.status
                failureCallback.invoke(ApiError(ErrorCode.EMPTY_RETURN_OBJECT))
            }
        }, baseFailureCallback(failureCallback))
    }
}
