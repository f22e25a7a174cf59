/*
 * Declares the two POST endpoints. Each takes a JSON body and returns a Retrofit Call, which
 * SmartAccessApiClient enqueues.
 */
package com.garnoro.close.sa.api

import com.garnoro.close.sa.api.request.GetStatusRequest
import com.garnoro.close.sa.api.request.RegisterUserRequest
import com.garnoro.close.sa.api.response.GetStatusResponse
import com.garnoro.close.sa.api.response.RegisterUserResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
Retrofit API of the SmartAccess service
 */
interface SmartAccessApi {
    /**
     * The path is relative, so it is appended to the base URL, which must end with a slash.
     */
    @POST("v1/status/get")
    fun getStatus(@Body request: GetStatusRequest): Call<GetStatusResponse>

    @POST("v1/user/register")
    fun registerUser(@Body request: RegisterUserRequest): Call<RegisterUserResponse>
}
