/*
 * Wraps the user-related calls of the injected API client. Each public method builds a request DTO
 * and hands it to the client with two handlers: a success lambda and a failure handler made by
 * baseFailureCallback. On success, the lambda converts the response DTOs into app models and
 * passes them to the caller's success callback. The client field is filled during construction
 * from the channel controller's component graph, so that graph must be ready before any instance
 * is created. Callers receive results only through callbacks, mostly typed as Any?, so they must
 * cast to the expected model.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.AppUserConverter
import com.garnoro.close.api.converter.ChatConverter
import com.garnoro.close.api.converter.EventTypeTranslationConverter
import com.garnoro.close.api.converter.InvitationConverter
import com.garnoro.close.api.converter.PublisherConverter
import com.garnoro.close.api.converter.ShowConverter
import com.garnoro.close.api.converter.UserConverter
import com.garnoro.close.api.request.GetHomeSpaceRequestDto
import com.garnoro.close.api.request.GetRelatedUsersRequestDto
import com.garnoro.close.api.request.GetUserRequestDto
import com.garnoro.close.api.request.SetAppUserRequestDto
import com.garnoro.close.api.request.SetDeviceParametersRequestDto
import com.garnoro.close.api.request.SetUserProfilePhotoRequestDto
import com.garnoro.close.model.transfer.AppUserTransfer
import com.garnoro.close.model.transfer.HomeSpace
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import di.ComponentGraph
import error.ErrorCode
import app.model.Failure as ApiFailure
import javax.inject.Inject
import app.model.AppUser
import app.model.Chat
import app.model.Invitation
import app.model.Publisher
import app.model.Show
import app.model.User
import app.types.BooleanState
import util.toArrayList

class UserApiFacade: BaseApiFacade() {

    /**
     * This field is never injected by a framework creating the class; the init block below sets
     * it, so it is ready before any method runs.
     */
    @Inject
    lateinit var closerApiClient: CloserApiClient

    init {
        // The generated members injector is called by hand with a client taken from the graph's
        // provider. If CloseChannelController.graph is not a ComponentGraph, the cast throws at
        // construction.
        UserApiFacade_MembersInjector.injectCloserApiClient(
            this,
            (CloseChannelController.graph as ComponentGraph).closerApiClientProvider.get()
        )
    }

    /**
     * NULL and UNKNOWN both map to null, so the server cannot tell an explicitly unset flag from
     * an unknown one. The when has no else branch, so a new BooleanState constant will not compile
     * until it is handled here.
     */
    private fun convertStateToBoolean(state: BooleanState): Boolean? {
        return when(state) {
            BooleanState.TRUE -> true
            BooleanState.FALSE -> false
            BooleanState.NULL -> null
            BooleanState.UNKNOWN -> null
        }
    }

    /** Get all the dynamic data needed for the home screen */
    fun getHomeSpace(successCallback: (Any?) -> Unit, failureCallback: (Any?) -> Unit) {

        val request = GetHomeSpaceRequestDto()

        // All DTO-to-model conversion runs inside the success lambda, on whatever thread the
        // client uses to deliver the response.
        closerApiClient.getHomeSpace(
                request,
                { responseDto ->
                    val chats: List<Chat> = ChatConverter.convertDtoToModel(responseDto.chatDtos)
                    val invitations: List<Invitation> = InvitationConverter.convertDtoToModel(responseDto.invitationDtos)
                    val shows: List<Show> = ShowConverter.convertDtoToModel(responseDto.showDtos)
                    val publishers: List<Publisher> = PublisherConverter.convertDtoToModel(responseDto.publisherDtos)
                    val eventTypeTranslations =
                            EventTypeTranslationConverter.convertDtoToModel(responseDto.eventTypeTranslationDtos).toArrayList()

                    // If unreadDiscoveryItems is not present, default it to zero
                    val unreadDiscoveryItems: Long = (responseDto.unreadDiscoveryItems ?: 0L)


                    // The arguments are positional, so their order must match the HomeSpace
                    // constructor's parameter order.
                    val homeSpace = HomeSpace (
                        chats,
                        invitations,
                        shows,
                        publishers,
                        eventTypeTranslations,
                        unreadDiscoveryItems
                    )

                    // The caller receives the HomeSpace as Any? and must cast it back.
                    successCallback.invoke(homeSpace)
                },
                baseFailureCallback(failureCallback)
        )
    }


    /**  Get all Users that are related to the AppUser */
    fun getRelatedUsers(successCallback: (Any?) -> Unit, failureCallback: (Any?) -> Unit) {

        val request = GetRelatedUsersRequestDto()

        closerApiClient.getRelatedUsers(
                request,
                { responseDto ->
                    val relatedUsers: List<User> = UserConverter.convertDtoToModel(responseDto.userDtos)
                    successCallback.invoke(relatedUsers)
                },
                baseFailureCallback(failureCallback)
        )
    }





    /**
     *  Send the AppUser to the server
     */
    fun setAppUser(appUserTransfer: AppUserTransfer, successCallback: (Any?) -> Unit, failureCallback: (Any?) -> Unit) {

        // The outgoing transfer model is converted to its DTO form before the request is built.
        val appUserDto = AppUserConverter.convertModelToDto(appUserTransfer)

        val request = SetAppUserRequestDto(appUserDto)

        closerApiClient.setAppUser(
            request,
            { responseDto ->

                var appUserTransferModel: AppUserTransfer? = null
                // A response without appUserDto still counts as success, and the callback receives
                // null. Unlike getUser, it does not report a failure.
                if (responseDto.appUserDto != null) {
                    val appUserDto = responseDto.appUserDto
                    appUserTransferModel = AppUserConverter.convertDtoToModel(appUserDto)
                }

                successCallback.invoke(appUserTransferModel)

            },
            baseFailureCallback(failureCallback))
    }


    /**
     *  Record the current App User data on the server for this device.
     */
    fun setDeviceParameters(appUser: AppUser, successCallback: () -> Unit, failureCallback: (Any?) -> Unit) {

        // A null deviceId, language or status is sent as an empty string. The boolean flags, by
        // contrast, can reach the request as null.
        val deviceId: String = appUser.deviceId ?: ""
        val language: String = appUser.language ?: ""
        val betaTester: Boolean? = convertStateToBoolean(appUser.betaTester)
        val keepAwake: Boolean? = convertStateToBoolean(appUser.keepAwake)
        val autoConvertAll: Boolean? = convertStateToBoolean(appUser.autoConvertAll)
        val disableAds: Boolean? = convertStateToBoolean(appUser.disableAds)
        val autoSpeakIncomingMessages: Boolean? = convertStateToBoolean(appUser.autoSpeakIncomingMessages)
        val autoSyncToDeviceCalendar: Boolean? = convertStateToBoolean(appUser.autoSyncToDeviceCalendar)
        val darkMode: Boolean? = convertStateToBoolean(appUser.darkMode)
        val googleServicesToken: String = ""
        val status: String = appUser.status ?: ""


        // The device type is always ANDROID. The remaining arguments are positional and must
        // follow the constructor's order.
        val request = SetDeviceParametersRequestDto(
            SetDeviceParametersRequestDto.DeviceTypeEnum.ANDROID,
            deviceId,
            language,
            betaTester,
            keepAwake,
            autoConvertAll,
            disableAds,
            autoSpeakIncomingMessages,
            autoSyncToDeviceCalendar,
            darkMode,
            googleServicesToken,
            status
        )


        // Any response body is ignored, and the caller only learns that the call succeeded.
        closerApiClient.setDeviceParameters(
            request,
            {
                successCallback.invoke()
            },
            baseFailureCallback(failureCallback))
    }


    /**
     *  Update the user's profile photo
     */
    fun setUserProfilePhoto(jpegBase64: String, successCallback: () -> Unit, failureCallback: (Any?) -> Unit) {

        // The string goes into the request unchanged; nothing here checks that it is valid Base64
        // or a JPEG.
        val request = SetUserProfilePhotoRequestDto(jpegBase64)

        closerApiClient.setUserProfilePhoto(
                request,
                { successCallback.invoke() },
                baseFailureCallback(failureCallback)
        )
    }



    /**
     * Get the User with the given id
     */
    fun getUser(userId: Long, successCallback: (Any?) -> Unit, failureCallback: (Any?) -> Unit) {

        val request = GetUserRequestDto(userId)

        // A null userDto in an otherwise successful response is turned into a failure below. That
        // failure goes straight to failureCallback, not through baseFailureCallback.
        closerApiClient.getUser(
            request,
            { responseDto ->
                if (responseDto.userDto != null) {
                    val userDto = responseDto.userDto
                    val user = UserConverter.convertDtoToModel(userDto)
                    successCallback.invoke(user)
                } else {
                    val msg = "Success getUser with empty userDto"
                    LogForCrashlyticsException(msg, null) // Just send a log message to Crashlytics

                    // The caller gets an ApiFailure carrying EMPTY_RETURN_OBJECT, so it can tell
                    // this case apart from a transport or server error.
                    failureCallback.invoke(ApiFailure(ErrorCode.EMPTY_RETURN_OBJECT))
                }

            },
            baseFailureCallback(failureCallback))
    }


    companion object {
        private const val TAG = "UserApiFacade"
    }


}
