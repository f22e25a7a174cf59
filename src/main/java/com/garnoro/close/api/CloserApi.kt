package com.garnoro.close.api

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.dto.AppUserDto
import com.garnoro.close.api.dto.ChatMessageResponseDto
import com.garnoro.close.api.dto.ChatMessagesResponseDto
import com.garnoro.close.api.dto.ChatResponseDto
import com.garnoro.close.api.dto.EmptyResponseDto
import com.garnoro.close.api.dto.GetAccessCodeInfoResponseDto
import com.garnoro.close.api.dto.GetHomeSpaceResponseDto
import com.garnoro.close.api.request.AddChatAndJoinRequest
import com.garnoro.close.api.request.AddChatMessageRequest
import com.garnoro.close.api.request.AddUnverifiedUserRequest
import com.garnoro.close.api.request.GetAccessCodeInfoRequest
import com.garnoro.close.api.request.GetChatMessagesRequest
import com.garnoro.close.api.request.GetHomeSpaceRequest
import com.garnoro.close.api.request.LeaveChatRequest
import com.garnoro.close.api.request.SetDeviceParametersRequest
import com.garnoro.close.api.request.SetShowFlowStorageValuesRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The chat backend's (Closer) endpoints that the SDK calls; each takes its request as JSON and
 * answers with the API envelope (context code 1000 = success).
 */
interface CloserApi {

    @POST("addUnverifiedUser")
    fun addUnverifiedUser(@Body request: AddUnverifiedUserRequest): Call<BaseApiResponse<AppUserDto>>

    @POST("getAccessCodeInfo")
    fun getAccessCodeInfo(@Body request: GetAccessCodeInfoRequest): Call<BaseApiResponse<GetAccessCodeInfoResponseDto>>

    @POST("addChatAndJoin")
    fun addChatAndJoin(@Body request: AddChatAndJoinRequest): Call<BaseApiResponse<ChatResponseDto>>

    @POST("getHomeSpace")
    fun getHomeSpace(@Body request: GetHomeSpaceRequest): Call<BaseApiResponse<GetHomeSpaceResponseDto>>

    @POST("leaveChat")
    fun leaveChat(@Body request: LeaveChatRequest): Call<BaseApiResponse<EmptyResponseDto>>

    @POST("setDeviceParameters")
    fun setDeviceParameters(@Body request: SetDeviceParametersRequest): Call<BaseApiResponse<AppUserDto>>

    @POST("setShowFlowStorageValues")
    fun setShowFlowStorageValues(@Body request: SetShowFlowStorageValuesRequest): Call<BaseApiResponse<EmptyResponseDto>>

    @POST("getChatMessages")
    fun getChatMessages(@Body request: GetChatMessagesRequest): Call<BaseApiResponse<ChatMessagesResponseDto>>

    @POST("addChatMessage")
    fun addChatMessage(@Body request: AddChatMessageRequest): Call<BaseApiResponse<ChatMessageResponseDto>>
}
