/*
 * Turns each caller-supplied request DTO into a full request object by pairing it with the value
 * of g_2.g, hands that object to the matching CloserApi method, and passes whatever that method
 * returns to CallbackBinder.bindCallback together with the caller's success and failure callbacks.
 * One CloserApi instance, built in the constructor from the base URL and access token in the
 * CloseChannelConfig, is shared by every method of a client. g_2.g is read inside each method, so
 * each request carries the value current at call time, not one captured when the client was built.
 * Most methods take a pair of untyped Callback handlers, while the rest take Kotlin lambdas typed
 * with a response DTO and ApiFailure, and callers must supply whichever form the method declares.
 * No method returns a value, so results reach the caller only through the callbacks.
 */
package com.garnoro.close.api

import androidx.camera.core.impl.utils.executor.g_2

import com.garnoro.close.api.request.AddChatAndJoinRequest
import com.garnoro.close.api.request.AddChatAndJoinRequestDto
import com.garnoro.close.api.request.AddChatAndPrepareRequest
import com.garnoro.close.api.request.AddChatAndPrepareRequestDto
import com.garnoro.close.api.request.AddChatMessageRequest
import com.garnoro.close.api.request.AddChatMessageRequestDto
import com.garnoro.close.api.request.AddChatMessageWithPhotoRequest
import com.garnoro.close.api.request.AddChatMessageWithPhotoRequestDto
import com.garnoro.close.api.request.AddGeofenceEventRequest
import com.garnoro.close.api.request.AddGeofenceEventRequestDto
import com.garnoro.close.api.request.AddShopProductToOpenOrderRequest
import com.garnoro.close.api.request.AddShopProductToOpenOrderRequestDto
import com.garnoro.close.api.request.AddSurveyAnswersRequest
import com.garnoro.close.api.request.AddSurveyAnswersRequestDto
import com.garnoro.close.api.request.AddUnverifiedUserRequest
import com.garnoro.close.api.request.AddUnverifiedUserRequestDto
import com.garnoro.close.api.request.AddVerifiedUserByRegistrationIdRequest
import com.garnoro.close.api.request.AddVerifiedUserByRegistrationIdRequestDto
import com.garnoro.close.api.request.ClearOpenOrderRequest
import com.garnoro.close.api.request.ClearOpenOrderRequestDto
import com.garnoro.close.api.request.DeleteInvitationRequest
import com.garnoro.close.api.request.DeleteInvitationRequestDto
import com.garnoro.close.api.request.DeleteTestDataRequest
import com.garnoro.close.api.request.DeleteTestDataRequestDto
import com.garnoro.close.api.request.DeleteUserRequest
import com.garnoro.close.api.request.DeleteUserRequestDto
import com.garnoro.close.api.request.GenerateShareLinkRequest
import com.garnoro.close.api.request.GenerateShareLinkRequestDto
import com.garnoro.close.api.request.GetAccessCodeInfoRequest
import com.garnoro.close.api.request.GetAccessCodeInfoRequestDto
import com.garnoro.close.api.request.GetActivePhotoFiltersRequest
import com.garnoro.close.api.request.GetActivePhotoFiltersRequestDto
import com.garnoro.close.api.request.GetChatMessagesRequest
import com.garnoro.close.api.request.GetChatMessagesRequestDto
import com.garnoro.close.api.request.GetGeofencesRequest
import com.garnoro.close.api.request.GetGeofencesRequestDto
import com.garnoro.close.api.request.GetHomeSpaceRequest
import com.garnoro.close.api.request.GetHomeSpaceRequestDto
import com.garnoro.close.api.request.GetImageDataRequest
import com.garnoro.close.api.request.GetImageDataRequestDto
import com.garnoro.close.api.request.GetOnboardingInformationRequest
import com.garnoro.close.api.request.GetOnboardingInformationRequestDto
import com.garnoro.close.api.request.GetPhotoFiltersRequest
import com.garnoro.close.api.request.GetPhotoFiltersRequestDto
import com.garnoro.close.api.request.GetPreloadedChatMessagesRequest
import com.garnoro.close.api.request.GetPreloadedChatMessagesRequestDto
import com.garnoro.close.api.request.GetPurchasedItemCollectionRequest
import com.garnoro.close.api.request.GetPurchasedItemCollectionRequestDto
import com.garnoro.close.api.request.GetRelatedUsersRequest
import com.garnoro.close.api.request.GetRelatedUsersRequestDto
import com.garnoro.close.api.request.GetShopProductRequest
import com.garnoro.close.api.request.GetShopProductRequestDto
import com.garnoro.close.api.request.GetSurveyRequest
import com.garnoro.close.api.request.GetSurveyRequestDto
import com.garnoro.close.api.request.GetTimetableRequest
import com.garnoro.close.api.request.GetTimetableRequestDto
import com.garnoro.close.api.request.GetUserRequest
import com.garnoro.close.api.request.GetUserRequestDto
import com.garnoro.close.api.request.JoinChatRequest
import com.garnoro.close.api.request.JoinChatRequestDto
import com.garnoro.close.api.request.LeaveChatRequest
import com.garnoro.close.api.request.LeaveChatRequestDto
import com.garnoro.close.api.request.MarkChatMessagesAsReadRequest
import com.garnoro.close.api.request.MarkChatMessagesAsReadRequestDto
import com.garnoro.close.api.request.MarkChatMessagesAsReceivedRequest
import com.garnoro.close.api.request.MarkChatMessagesAsReceivedRequestDto
import com.garnoro.close.api.request.MarkPreloadedChatMessagesAsReceivedRequest
import com.garnoro.close.api.request.MarkPreloadedChatMessagesAsReceivedRequestDto
import com.garnoro.close.api.request.PayOrderOfflineRequest
import com.garnoro.close.api.request.PayOrderOfflineRequestDto
import com.garnoro.close.api.request.PrepareChatRequest
import com.garnoro.close.api.request.PrepareChatRequestDto
import com.garnoro.close.api.request.RemoveUserFromChatRequest
import com.garnoro.close.api.request.RemoveUserFromChatRequestDto
import com.garnoro.close.api.request.RevokeShareLinkRequest
import com.garnoro.close.api.request.RevokeShareLinkRequestDto
import com.garnoro.close.api.request.SetAppUserLocationRequest
import com.garnoro.close.api.request.SetAppUserLocationRequestDto
import com.garnoro.close.api.request.SetAppUserRequest
import com.garnoro.close.api.request.SetAppUserRequestDto
import com.garnoro.close.api.request.SetDeviceParametersRequest
import com.garnoro.close.api.request.SetDeviceParametersRequestDto
import com.garnoro.close.api.request.SetShowFlowStorageValuesRequest
import com.garnoro.close.api.request.SetShowFlowStorageValuesRequestDto
import com.garnoro.close.api.request.SetUserProfilePhotoRequest
import com.garnoro.close.api.request.SetUserProfilePhotoRequestDto
import com.garnoro.close.api.request.ShareTicketRequest
import com.garnoro.close.api.request.ShareTicketRequestDto
import com.garnoro.close.api.request.StartChatRequest
import com.garnoro.close.api.request.StartChatRequestDto
import com.garnoro.close.api.request.StartPaymentSessionRequest
import com.garnoro.close.api.request.StartPaymentSessionRequestDto
import com.garnoro.close.api.request.VerifyUserRequest
import com.garnoro.close.api.request.VerifyUserRequestDto
import com.garvizo.close.channel.sdk.CloseChannelConfig

import callback.Callback
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.api.dto.*

/**
 * Wraps each request DTO into its request object and dispatches it through the API,
 * routing the outcome to the given success or failure callback.
 */
class CloserApiClient(config: CloseChannelConfig) {
    // Created once per client and reused by every call, so the base URL and access token are fixed
    // for the client's lifetime and a different endpoint or token needs a new CloserApiClient. The
    // constructor parameter config is not kept as a property; only this API object survives
    // construction.
    private val closerApi: CloserApi = CloserApiCreator.createApi(config.api_base_url, config.api_access_token)

    // Every method repeats three steps: read g_2.g, wrap it with the dto in the request type named
    // after the method, then call the closerApi method of the same name. That call is an argument
    // to bindCallback, so it is evaluated first and the callbacks are attached to whatever it
    // returns; neither callback is invoked anywhere in this class.
    fun addChatAndJoin(dto: AddChatAndJoinRequestDto, successCallback: Callback, failureCallback: Callback) {
        // Read here rather than once in the constructor, so a change to g_2.g between two calls
        // shows up in the second request.
        val appUserId = g_2.g
        val request = AddChatAndJoinRequest(appUserId, dto)
        // Argument order matters: successCallback comes before failureCallback, and because both
        // are plain Callback here, swapping them at a call site would still compile.
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.addChatAndJoin(request))
    }

    // Same shape as addChatAndJoin but builds AddChatAndPrepareRequest; the two share no state in
    // this class, so calling one does not trigger the other.
    fun addChatAndPrepare(dto: AddChatAndPrepareRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = AddChatAndPrepareRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.addChatAndPrepare(request))
    }

    // Text counterpart of addChatMessageWithPhoto; each builds its own request type, so a DTO
    // meant for one cannot be passed to the other.
    fun addChatMessage(dto: AddChatMessageRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = AddChatMessageRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.addChatMessage(request))
    }

    // The dto is handed whole to AddChatMessageWithPhotoRequest; this method does no resizing,
    // encoding or validation of its own before calling closerApi.
    fun addChatMessageWithPhoto(dto: AddChatMessageWithPhotoRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = AddChatMessageWithPhotoRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.addChatMessageWithPhoto(request))
    }

    // Takes one AddGeofenceEventRequestDto per call, so several events mean several calls, each
    // with its own pair of callbacks.
    fun addGeofenceEvent(dto: AddGeofenceEventRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = AddGeofenceEventRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.addGeofenceEvent(request))
    }

    // Uses untyped Callback handlers, unlike getShopProduct, which delivers a
    // GetShopProductResponseDto to a typed lambda.
    fun addShopProductToOpenOrder(dto: AddShopProductToOpenOrderRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = AddShopProductToOpenOrderRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.addShopProductToOpenOrder(request))
    }

    // One of the typed methods: success takes an EmptyResponseDto and failure an ApiFailure,
    // passed to bindCallback in the same positions the Callback pair uses elsewhere.
    fun addSurveyAnswers(dto: AddSurveyAnswersRequestDto, successCallback: (EmptyResponseDto) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        val appUserId = g_2.g
        val request = AddSurveyAnswersRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.addSurveyAnswers(request))
    }

    // This and addVerifiedUserByRegistrationId attach the same g_2.g value and differ only in
    // request type and in the closerApi method called.
    fun addUnverifiedUser(dto: AddUnverifiedUserRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = AddUnverifiedUserRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.addUnverifiedUser(request))
    }

    // Nothing in the dto is read here; the whole object goes into
    // AddVerifiedUserByRegistrationIdRequest.
    fun addVerifiedUserByRegistrationId(dto: AddVerifiedUserByRegistrationIdRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = AddVerifiedUserByRegistrationIdRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.addVerifiedUserByRegistrationId(request))
    }

    // Sits beside addShopProductToOpenOrder and payOrderOffline, but this class enforces no order
    // among them, so a caller needing add-then-pay sequencing must chain the calls through success
    // callbacks.
    fun clearOpenOrder(dto: ClearOpenOrderRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = ClearOpenOrderRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.clearOpenOrder(request))
    }

    // Returns Unit, so a caller cannot wait on the result directly and must react inside the
    // Callback pair.
    fun deleteInvitation(dto: DeleteInvitationRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = DeleteInvitationRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.deleteInvitation(request))
    }

    fun deleteTestData(dto: DeleteTestDataRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = DeleteTestDataRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.deleteTestData(request))
    }

    // Nothing in this class clears or changes g_2.g, whatever the outcome of this call, so any
    // local cleanup has to happen in the callbacks.
    fun deleteUser(dto: DeleteUserRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = DeleteUserRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.deleteUser(request))
    }

    // Counterpart of revokeShareLink; both use the Callback pair, so any link data in the response
    // has to be extracted by the success Callback.
    fun generateShareLink(dto: GenerateShareLinkRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = GenerateShareLinkRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.generateShareLink(request))
    }

    // Goes through Callback rather than a typed lambda, so the response type is not fixed by this
    // signature.
    fun getAccessCodeInfo(dto: GetAccessCodeInfoRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = GetAccessCodeInfoRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.getAccessCodeInfo(request))
    }

    // Differs from getPhotoFilters in callback form: this one takes Callback, while
    // getPhotoFilters delivers a GetPhotoFiltersResponseDto.
    fun getActivePhotoFilters(dto: GetActivePhotoFiltersRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = GetActivePhotoFiltersRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.getActivePhotoFilters(request))
    }

    // Has a preloaded counterpart, getPreloadedChatMessages, just as markChatMessagesAsReceived
    // has markPreloadedChatMessagesAsReceived; each of the four builds its own request type.
    fun getChatMessages(dto: GetChatMessagesRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = GetChatMessagesRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.getChatMessages(request))
    }

    // Related to addGeofenceEvent only by name; the class keeps no geofence data between the two
    // calls.
    fun getGeofences(dto: GetGeofencesRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = GetGeofencesRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.getGeofences(request))
    }

    // Typed: success receives GetHomeSpaceResponseDto, so the response type is checked at compile
    // time instead of inside a Callback.
    fun getHomeSpace(dto: GetHomeSpaceRequestDto, successCallback: (GetHomeSpaceResponseDto) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        val appUserId = g_2.g
        val request = GetHomeSpaceRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.getHomeSpace(request))
    }

    // Any handling of the returned image data happens in the caller's success Callback, not here.
    fun getImageData(dto: GetImageDataRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = GetImageDataRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.getImageData(request))
    }

    // Callback-based, so the caller's success Callback must interpret the onboarding response on
    // its own.
    fun getOnboardingInformation(dto: GetOnboardingInformationRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = GetOnboardingInformationRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.getOnboardingInformation(request))
    }

    // Typed with GetPhotoFiltersResponseDto, unlike getActivePhotoFilters, which takes untyped
    // callbacks.
    fun getPhotoFilters(dto: GetPhotoFiltersRequestDto, successCallback: (GetPhotoFiltersResponseDto) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        val appUserId = g_2.g
        val request = GetPhotoFiltersRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.getPhotoFilters(request))
    }

    // Builds GetPreloadedChatMessagesRequest, which is separate from the request used by
    // getChatMessages even though both carry the same g_2.g value.
    fun getPreloadedChatMessages(dto: GetPreloadedChatMessagesRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = GetPreloadedChatMessagesRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.getPreloadedChatMessages(request))
    }

    // Typed with GetPurchasedItemCollectionResponseDto; in every typed method of this class the
    // failure lambda takes ApiFailure.
    fun getPurchasedItemCollection(dto: GetPurchasedItemCollectionRequestDto, successCallback: (GetPurchasedItemCollectionResponseDto) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        val appUserId = g_2.g
        val request = GetPurchasedItemCollectionRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.getPurchasedItemCollection(request))
    }

    // Typed with GetRelatedUsersResponseDto, so a caller gets the related users as that DTO
    // without any casting.
    fun getRelatedUsers(dto: GetRelatedUsersRequestDto, successCallback: (GetRelatedUsersResponseDto) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        val appUserId = g_2.g
        val request = GetRelatedUsersRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.getRelatedUsers(request))
    }

    // Typed with GetShopProductResponseDto, while adding that product to the open order goes
    // through addShopProductToOpenOrder with Callback handlers.
    fun getShopProduct(dto: GetShopProductRequestDto, successCallback: (GetShopProductResponseDto) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        val appUserId = g_2.g
        val request = GetShopProductRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.getShopProduct(request))
    }

    // Fetching delivers GetSurveyResponseDto, whereas submitting answers through addSurveyAnswers
    // yields only EmptyResponseDto.
    fun getSurvey(dto: GetSurveyRequestDto, successCallback: (GetSurveyResponseDto) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        val appUserId = g_2.g
        val request = GetSurveyRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.getSurvey(request))
    }

    // Typed with GetTimetableResponseDto; the dto is passed on unchanged in GetTimetableRequest.
    fun getTimetable(dto: GetTimetableRequestDto, successCallback: (GetTimetableResponseDto) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        val appUserId = g_2.g
        val request = GetTimetableRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.getTimetable(request))
    }

    // Success type GetUserResponseDto is distinct from the AppUserResponseDto and AppUserDto
    // returned by setAppUser and setDeviceParameters.
    fun getUser(dto: GetUserRequestDto, successCallback: (GetUserResponseDto) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        val appUserId = g_2.g
        val request = GetUserRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.getUser(request))
    }

    // Separate from addChatAndJoin, which pairs the add and the join in one request; this call
    // builds only JoinChatRequest.
    fun joinChat(dto: JoinChatRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = JoinChatRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.joinChat(request))
    }

    // Callback-based like the other chat membership calls, joinChat and removeUserFromChat.
    fun leaveChat(dto: LeaveChatRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = LeaveChatRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.leaveChat(request))
    }

    // Read and received are marked by separate calls, each with its own request type and
    // callbacks; this class never sends both at once.
    fun markChatMessagesAsRead(dto: MarkChatMessagesAsReadRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = MarkChatMessagesAsReadRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.markChatMessagesAsRead(request))
    }

    // Independent of markChatMessagesAsRead, so a caller wanting both must issue two calls.
    fun markChatMessagesAsReceived(dto: MarkChatMessagesAsReceivedRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = MarkChatMessagesAsReceivedRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.markChatMessagesAsReceived(request))
    }

    // Preloaded counterpart of markChatMessagesAsReceived, built as
    // MarkPreloadedChatMessagesAsReceivedRequest.
    fun markPreloadedChatMessagesAsReceived(dto: MarkPreloadedChatMessagesAsReceivedRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = MarkPreloadedChatMessagesAsReceivedRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.markPreloadedChatMessagesAsReceived(request))
    }

    // Uses the Callback pair like clearOpenOrder and startPaymentSession, so the three order and
    // payment calls share one callback form.
    fun payOrderOffline(dto: PayOrderOfflineRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = PayOrderOfflineRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.payOrderOffline(request))
    }

    // Builds PrepareChatRequest on its own, unlike addChatAndPrepare, which combines adding and
    // preparing in one request.
    fun prepareChat(dto: PrepareChatRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = PrepareChatRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.prepareChat(request))
    }

    // Takes the same g_2.g value as every other call; whichever user is removed is determined by
    // the dto, not by this method.
    fun removeUserFromChat(dto: RemoveUserFromChatRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = RemoveUserFromChatRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.removeUserFromChat(request))
    }

    // Mirrors generateShareLink in shape and callback form.
    fun revokeShareLink(dto: RevokeShareLinkRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = RevokeShareLinkRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.revokeShareLink(request))
    }

    // Success type AppUserResponseDto differs from the AppUserDto used by setDeviceParameters, so
    // one success lambda cannot serve both without adapting.
    fun setAppUser(dto: SetAppUserRequestDto, successCallback: (AppUserResponseDto) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        val appUserId = g_2.g
        val request = SetAppUserRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.setAppUser(request))
    }

    // Callback-based, even though setAppUser right above it is typed.
    fun setAppUserLocation(dto: SetAppUserLocationRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = SetAppUserLocationRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.setAppUserLocation(request))
    }

    // Typed, with success receiving AppUserDto rather than a dedicated response DTO.
    fun setDeviceParameters(dto: SetDeviceParametersRequestDto, successCallback: (AppUserDto) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        val appUserId = g_2.g
        val request = SetDeviceParametersRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.setDeviceParameters(request))
    }

    // Whatever values the dto carries are sent as one request; there is no per-value call.
    fun setShowFlowStorageValues(dto: SetShowFlowStorageValuesRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = SetShowFlowStorageValuesRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.setShowFlowStorageValues(request))
    }

    // Typed to EmptyResponseDto, as are addSurveyAnswers and shareTicket, the only three methods
    // whose success lambda takes that type.
    fun setUserProfilePhoto(dto: SetUserProfilePhotoRequestDto, successCallback: (EmptyResponseDto) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        val appUserId = g_2.g
        val request = SetUserProfilePhotoRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.setUserProfilePhoto(request))
    }

    // Typed to EmptyResponseDto, so success signals completion with that DTO as its only argument.
    fun shareTicket(dto: ShareTicketRequestDto, successCallback: (EmptyResponseDto) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        val appUserId = g_2.g
        val request = ShareTicketRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.shareTicket(request))
    }

    // Uses Callback handlers, as do prepareChat and addChatAndPrepare.
    fun startChat(dto: StartChatRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = StartChatRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.startChat(request))
    }

    // Callback-based, so any session data in the response must be read by the success Callback.
    fun startPaymentSession(dto: StartPaymentSessionRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = StartPaymentSessionRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.startPaymentSession(request))
    }

    // g_2.g is read at call time like everywhere else, so a change to it made in an earlier call's
    // success handler is picked up here.
    fun verifyUser(dto: VerifyUserRequestDto, successCallback: Callback, failureCallback: Callback) {
        val appUserId = g_2.g
        val request = VerifyUserRequest(appUserId, dto)
        CallbackBinder.bindCallback(successCallback, failureCallback, closerApi.verifyUser(request))
    }
}
