/*
 * Declares the Retrofit interface for the Closer chat backend: each method maps one POST path,
 * sends its request object as the JSON body and returns a Call whose body is a BaseApiResponse
 * wrapping that endpoint's DTO. Retrofit builds the implementation from these annotations, and
 * nothing is sent until a caller executes or enqueues the Call. Endpoints share answer types: five
 * chat calls give ChatResponseDto, four user calls give AppUserDto, both message-list calls give
 * ChatMessagesResponseDto, and 23 calls give EmptyResponseDto.
 */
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
import com.garnoro.close.api.dto.AppUserResponseDto
import com.garnoro.close.api.dto.GetPhotoFiltersResponseDto
import com.garnoro.close.api.dto.GetPurchasedItemCollectionResponseDto
import com.garnoro.close.api.dto.GetRelatedUsersResponseDto
import com.garnoro.close.api.dto.GetShopProductResponseDto
import com.garnoro.close.api.dto.GetSurveyResponseDto
import com.garnoro.close.api.dto.GetTimetableResponseDto
import com.garnoro.close.api.dto.GetUserResponseDto
import com.garnoro.close.api.request.AddChatAndPrepareRequest
import com.garnoro.close.api.request.AddChatMessageWithPhotoRequest
import com.garnoro.close.api.request.AddGeofenceEventRequest
import com.garnoro.close.api.request.AddShopProductToOpenOrderRequest
import com.garnoro.close.api.request.AddSurveyAnswersRequest
import com.garnoro.close.api.request.AddVerifiedUserByRegistrationIdRequest
import com.garnoro.close.api.request.ClearOpenOrderRequest
import com.garnoro.close.api.request.DeleteInvitationRequest
import com.garnoro.close.api.request.DeleteTestDataRequest
import com.garnoro.close.api.request.DeleteUserRequest
import com.garnoro.close.api.request.GenerateShareLinkRequest
import com.garnoro.close.api.request.GetActivePhotoFiltersRequest
import com.garnoro.close.api.request.GetGeofencesRequest
import com.garnoro.close.api.request.GetImageDataRequest
import com.garnoro.close.api.request.GetOnboardingInformationRequest
import com.garnoro.close.api.request.GetPhotoFiltersRequest
import com.garnoro.close.api.request.GetPreloadedChatMessagesRequest
import com.garnoro.close.api.request.GetPurchasedItemCollectionRequest
import com.garnoro.close.api.request.GetRelatedUsersRequest
import com.garnoro.close.api.request.GetShopProductRequest
import com.garnoro.close.api.request.GetSurveyRequest
import com.garnoro.close.api.request.GetTimetableRequest
import com.garnoro.close.api.request.GetUserRequest
import com.garnoro.close.api.request.JoinChatRequest
import com.garnoro.close.api.request.MarkChatMessagesAsReadRequest
import com.garnoro.close.api.request.MarkChatMessagesAsReceivedRequest
import com.garnoro.close.api.request.MarkPreloadedChatMessagesAsReceivedRequest
import com.garnoro.close.api.request.PayOrderOfflineRequest
import com.garnoro.close.api.request.PrepareChatRequest
import com.garnoro.close.api.request.RemoveUserFromChatRequest
import com.garnoro.close.api.request.RevokeShareLinkRequest
import com.garnoro.close.api.request.SetAppUserLocationRequest
import com.garnoro.close.api.request.SetAppUserRequest
import com.garnoro.close.api.request.SetUserProfilePhotoRequest
import com.garnoro.close.api.request.ShareTicketRequest
import com.garnoro.close.api.request.StartChatRequest
import com.garnoro.close.api.request.StartPaymentSessionRequest
import com.garnoro.close.api.request.VerifyUserRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The chat backend's (Closer) endpoints that the SDK calls; each takes its request as JSON and
 * answers with the API envelope (context code 1000 = success).
 */
interface CloserApi {

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path instead of
     * replacing that path.
     */
    @POST("addUnverifiedUser")
    fun addUnverifiedUser(@Body request: AddUnverifiedUserRequest): Call<BaseApiResponse<AppUserDto>>

    /**
     * A Call runs at most once; clone it to retry the same request.
     */
    @POST("getAccessCodeInfo")
    fun getAccessCodeInfo(@Body request: GetAccessCodeInfoRequest): Call<BaseApiResponse<GetAccessCodeInfoResponseDto>>

    /**
     * Answers with ChatResponseDto, shared with addChatAndPrepare, joinChat, prepareChat and
     * startChat.
     */
    @POST("addChatAndJoin")
    fun addChatAndJoin(@Body request: AddChatAndJoinRequest): Call<BaseApiResponse<ChatResponseDto>>

    @POST("getHomeSpace")
    fun getHomeSpace(@Body request: GetHomeSpaceRequest): Call<BaseApiResponse<GetHomeSpaceResponseDto>>

    /**
     * One of the 23 calls whose envelope is typed EmptyResponseDto.
     */
    @POST("leaveChat")
    fun leaveChat(@Body request: LeaveChatRequest): Call<BaseApiResponse<EmptyResponseDto>>

    /**
     * Typed with AppUserDto rather than EmptyResponseDto, so a successful body carries a user
     * object.
     */
    @POST("setDeviceParameters")
    fun setDeviceParameters(@Body request: SetDeviceParametersRequest): Call<BaseApiResponse<AppUserDto>>

    /**
     * For a non-2xx HTTP status, Retrofit's Response.body() is null and the payload sits in
     * errorBody(), so the envelope is read only on 2xx.
     */
    @POST("setShowFlowStorageValues")
    fun setShowFlowStorageValues(@Body request: SetShowFlowStorageValuesRequest): Call<BaseApiResponse<EmptyResponseDto>>

    /**
     * Answers with ChatMessagesResponseDto, the same type as getPreloadedChatMessages, so one
     * mapping can serve both.
     */
    @POST("getChatMessages")
    fun getChatMessages(@Body request: GetChatMessagesRequest): Call<BaseApiResponse<ChatMessagesResponseDto>>

    /**
     * Answers with the singular ChatMessageResponseDto, shared with addChatMessageWithPhoto; the
     * list calls use the plural ChatMessagesResponseDto.
     */
    @POST("addChatMessage")
    fun addChatMessage(@Body request: AddChatMessageRequest): Call<BaseApiResponse<ChatMessageResponseDto>>

    /**
     * Gives the same ChatResponseDto answer as addChatAndJoin; only the request type differs.
     */
    @POST("addChatAndPrepare")
    fun addChatAndPrepare(@Body request: AddChatAndPrepareRequest): Call<BaseApiResponse<ChatResponseDto>>

    @POST("addChatMessageWithPhoto")
    fun addChatMessageWithPhoto(@Body request: AddChatMessageWithPhotoRequest): Call<BaseApiResponse<ChatMessageResponseDto>>

    /**
     * Enqueue rather than execute on the main thread, because Android throws
     * NetworkOnMainThreadException for network I/O there.
     */
    @POST("addGeofenceEvent")
    fun addGeofenceEvent(@Body request: AddGeofenceEventRequest): Call<BaseApiResponse<EmptyResponseDto>>

    /**
     * Typed EmptyResponseDto, as are clearOpenOrder and payOrderOffline.
     */
    @POST("addShopProductToOpenOrder")
    fun addShopProductToOpenOrder(@Body request: AddShopProductToOpenOrderRequest): Call<BaseApiResponse<EmptyResponseDto>>

    /**
     * Call.cancel() aborts an in-flight request, and an enqueued callback then gets onFailure.
     */
    @POST("addSurveyAnswers")
    fun addSurveyAnswers(@Body request: AddSurveyAnswersRequest): Call<BaseApiResponse<EmptyResponseDto>>

    /**
     * Gives the same AppUserDto answer as addUnverifiedUser and verifyUser.
     */
    @POST("addVerifiedUserByRegistrationId")
    fun addVerifiedUserByRegistrationId(@Body request: AddVerifiedUserByRegistrationIdRequest): Call<BaseApiResponse<AppUserDto>>

    @POST("clearOpenOrder")
    fun clearOpenOrder(@Body request: ClearOpenOrderRequest): Call<BaseApiResponse<EmptyResponseDto>>

    @POST("deleteInvitation")
    fun deleteInvitation(@Body request: DeleteInvitationRequest): Call<BaseApiResponse<EmptyResponseDto>>

    @POST("deleteTestData")
    fun deleteTestData(@Body request: DeleteTestDataRequest): Call<BaseApiResponse<EmptyResponseDto>>

    /**
     * Typed EmptyResponseDto, like deleteInvitation and deleteTestData above.
     */
    @POST("deleteUser")
    fun deleteUser(@Body request: DeleteUserRequest): Call<BaseApiResponse<EmptyResponseDto>>

    /**
     * Answer typed EmptyResponseDto, the same as revokeShareLink.
     */
    @POST("generateShareLink")
    fun generateShareLink(@Body request: GenerateShareLinkRequest): Call<BaseApiResponse<EmptyResponseDto>>

    /**
     * Shares GetPhotoFiltersResponseDto with getPhotoFilters; only the request type differs.
     */
    @POST("getActivePhotoFilters")
    fun getActivePhotoFilters(@Body request: GetActivePhotoFiltersRequest): Call<BaseApiResponse<GetPhotoFiltersResponseDto>>

    @POST("getGeofences")
    fun getGeofences(@Body request: GetGeofencesRequest): Call<BaseApiResponse<EmptyResponseDto>>

    @POST("getImageData")
    fun getImageData(@Body request: GetImageDataRequest): Call<BaseApiResponse<EmptyResponseDto>>

    @POST("getOnboardingInformation")
    fun getOnboardingInformation(@Body request: GetOnboardingInformationRequest): Call<BaseApiResponse<EmptyResponseDto>>

    @POST("getPhotoFilters")
    fun getPhotoFilters(@Body request: GetPhotoFiltersRequest): Call<BaseApiResponse<GetPhotoFiltersResponseDto>>

    @POST("getPreloadedChatMessages")
    fun getPreloadedChatMessages(@Body request: GetPreloadedChatMessagesRequest): Call<BaseApiResponse<ChatMessagesResponseDto>>

    /**
     * The DTO arrives inside the envelope, so callers unwrap BaseApiResponse before reading the
     * collection.
     */
    @POST("getPurchasedItemCollection")
    fun getPurchasedItemCollection(@Body request: GetPurchasedItemCollectionRequest): Call<BaseApiResponse<GetPurchasedItemCollectionResponseDto>>

    @POST("getRelatedUsers")
    fun getRelatedUsers(@Body request: GetRelatedUsersRequest): Call<BaseApiResponse<GetRelatedUsersResponseDto>>

    @POST("getShopProduct")
    fun getShopProduct(@Body request: GetShopProductRequest): Call<BaseApiResponse<GetShopProductResponseDto>>

    @POST("getSurvey")
    fun getSurvey(@Body request: GetSurveyRequest): Call<BaseApiResponse<GetSurveyResponseDto>>

    @POST("getTimetable")
    fun getTimetable(@Body request: GetTimetableRequest): Call<BaseApiResponse<GetTimetableResponseDto>>

    @POST("getUser")
    fun getUser(@Body request: GetUserRequest): Call<BaseApiResponse<GetUserResponseDto>>

    /**
     * Answers with ChatResponseDto, as startChat and prepareChat also do.
     */
    @POST("joinChat")
    fun joinChat(@Body request: JoinChatRequest): Call<BaseApiResponse<ChatResponseDto>>

    @POST("markChatMessagesAsRead")
    fun markChatMessagesAsRead(@Body request: MarkChatMessagesAsReadRequest): Call<BaseApiResponse<EmptyResponseDto>>

    @POST("markChatMessagesAsReceived")
    fun markChatMessagesAsReceived(@Body request: MarkChatMessagesAsReceivedRequest): Call<BaseApiResponse<EmptyResponseDto>>

    /**
     * The three mark calls take different request types, but each answers EmptyResponseDto.
     */
    @POST("markPreloadedChatMessagesAsReceived")
    fun markPreloadedChatMessagesAsReceived(@Body request: MarkPreloadedChatMessagesAsReceivedRequest): Call<BaseApiResponse<EmptyResponseDto>>

    @POST("payOrderOffline")
    fun payOrderOffline(@Body request: PayOrderOfflineRequest): Call<BaseApiResponse<EmptyResponseDto>>

    @POST("prepareChat")
    fun prepareChat(@Body request: PrepareChatRequest): Call<BaseApiResponse<ChatResponseDto>>

    @POST("removeUserFromChat")
    fun removeUserFromChat(@Body request: RemoveUserFromChatRequest): Call<BaseApiResponse<EmptyResponseDto>>

    @POST("revokeShareLink")
    fun revokeShareLink(@Body request: RevokeShareLinkRequest): Call<BaseApiResponse<EmptyResponseDto>>

    /**
     * Answers with AppUserResponseDto, not the AppUserDto of addUnverifiedUser and verifyUser, so
     * the two types are mapped separately.
     */
    @POST("setAppUser")
    fun setAppUser(@Body request: SetAppUserRequest): Call<BaseApiResponse<AppUserResponseDto>>

    @POST("setAppUserLocation")
    fun setAppUserLocation(@Body request: SetAppUserLocationRequest): Call<BaseApiResponse<EmptyResponseDto>>

    @POST("setUserProfilePhoto")
    fun setUserProfilePhoto(@Body request: SetUserProfilePhotoRequest): Call<BaseApiResponse<EmptyResponseDto>>

    /**
     * The path strings must match the server's endpoint names exactly, because Retrofit sends them
     * as written.
     */
    @POST("shareTicket")
    fun shareTicket(@Body request: ShareTicketRequest): Call<BaseApiResponse<EmptyResponseDto>>

    @POST("startChat")
    fun startChat(@Body request: StartChatRequest): Call<BaseApiResponse<ChatResponseDto>>

    /**
     * One of the 23 calls typed EmptyResponseDto.
     */
    @POST("startPaymentSession")
    fun startPaymentSession(@Body request: StartPaymentSessionRequest): Call<BaseApiResponse<EmptyResponseDto>>

    /**
     * The fourth call answering with AppUserDto, along with addUnverifiedUser, setDeviceParameters
     * and addVerifiedUserByRegistrationId.
     */
    @POST("verifyUser")
    fun verifyUser(@Body request: VerifyUserRequest): Call<BaseApiResponse<AppUserDto>>
}
