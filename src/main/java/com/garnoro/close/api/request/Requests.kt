/*
 * Endpoint requests for the Closer API come in pairs: a wrapper class and a DTO holding only that
 * endpoint's fields, so the caller builds the DTO first and then wraps it. The pairing is the same
 * throughout, and the wrappers differ only in the type of their data property. Calls scoped to a
 * chat name it by a Long chatId, while lookups tied to one message use its chatMessageUuid string.
 * Nearly all DTOs are immutable constructor properties or empty; SetDeviceParametersRequestDto is
 * the one with mutable settings, filled by its secondary constructor.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.dto.AppUserDto
import com.garnoro.close.api.dto.SurveyAnswerDto

/*
 * The Closer API's requests: each wraps the app user's token (null before registration) and the
 * endpoint's data, as CloserApiClient builds them.
 */

class AddUnverifiedUserRequest(val appUserId: String?, val data: AddUnverifiedUserRequestDto)
/**
 * All three fields are nullable, so a user can be added before a unique id, a nickname or a device
 * description is known, and each missing one is sent as null.
 */
class AddUnverifiedUserRequestDto(val uniqueId: String?, val nickname: String?, val deviceDescription: String?)

class GetAccessCodeInfoRequest(val appUserId: String?, val data: GetAccessCodeInfoRequestDto)
/**
 * The access code is the only input and cannot be null, so a caller must have the code text before
 * building this.
 */
class GetAccessCodeInfoRequestDto(val accessCode: String)

class AddChatAndJoinRequest(val appUserId: String?, val data: AddChatAndJoinRequestDto)
/**
 * Only the show's id is passed; the request carries no chatId because the chat does not exist yet.
 */
class AddChatAndJoinRequestDto(val showId: Long)

class GetHomeSpaceRequest(val appUserId: String?, val data: GetHomeSpaceRequestDto)
/**
 * This DTO has no properties, so the request's only input is the appUserId on its wrapper.
 */
class GetHomeSpaceRequestDto

class LeaveChatRequest(val appUserId: String?, val data: LeaveChatRequestDto)
class LeaveChatRequestDto(val chatId: Long)

class SetDeviceParametersRequest(val appUserId: String?, val data: SetDeviceParametersRequestDto)
/**
 * The primary constructor sets just the device type, the push token and the push flag; every
 * setting declared below starts as null until assigned.
 */
class SetDeviceParametersRequestDto(
    val deviceType: DeviceTypeEnum,
    val firebaseToken: String?,
    val canReceivePushNotifications: Boolean
) {
    /**
     * ANDROID is the enum's only constant, so each request built from this code reports that
     * device type.
     */
    enum class DeviceTypeEnum { ANDROID }

    /** The device's settings, as UserApiFacade.setDeviceParameters sends them (unset ones stay null). */
    var deviceId: String? = null
    var language: String? = null
    var betaTester: Boolean? = null
    var keepAwake: Boolean? = null
    var autoConvertAll: Boolean? = null
    var disableAds: Boolean? = null
    var autoSpeakIncomingMessages: Boolean? = null
    var autoSyncToDeviceCalendar: Boolean? = null
    var darkMode: Boolean? = null
    var status: String? = null

    /**
     * This constructor delegates with googleServicesToken as firebaseToken and
     * canReceivePushNotifications fixed to false, then copies each setting. For example, passing
     * darkMode = true and googleServicesToken "t" yields firebaseToken "t",
     * canReceivePushNotifications false and darkMode true; deviceId, language and status are
     * non-null parameters here although their fields are nullable.
     */
    constructor(
        deviceType: DeviceTypeEnum,
        deviceId: String,
        language: String,
        betaTester: Boolean?,
        keepAwake: Boolean?,
        autoConvertAll: Boolean?,
        disableAds: Boolean?,
        autoSpeakIncomingMessages: Boolean?,
        autoSyncToDeviceCalendar: Boolean?,
        darkMode: Boolean?,
        googleServicesToken: String,
        status: String
    ) : this(deviceType, googleServicesToken, false) {
        // These assignments run after the property initializers have set every setting to null, so
        // the values passed in are the ones that remain.
        this.deviceId = deviceId
        this.language = language
        this.betaTester = betaTester
        this.keepAwake = keepAwake
        this.autoConvertAll = autoConvertAll
        this.disableAds = disableAds
        this.autoSpeakIncomingMessages = autoSpeakIncomingMessages
        this.autoSyncToDeviceCalendar = autoSyncToDeviceCalendar
        this.darkMode = darkMode
        this.status = status
    }
}

class SetShowFlowStorageValuesRequest(val appUserId: String?, val data: SetShowFlowStorageValuesRequestDto)
/**
 * Each entry is a pair of strings, so a caller must turn a value of any other type into text
 * before putting it in the map.
 */
class SetShowFlowStorageValuesRequestDto(val chatId: Long, val values: Map<String, String>)

class GetChatMessagesRequest(val appUserId: String?, val data: GetChatMessagesRequestDto)
class GetChatMessagesRequestDto(val chatId: Long)

class AddChatMessageRequest(val appUserId: String?, val data: AddChatMessageRequestDto)
/**
 * uuid is a plain String rather than a java.util.UUID, so the caller supplies its text form.
 */
class AddChatMessageRequestDto(val chatId: Long, val uuid: String, val body: String)

// The requests below carry what their callers send; those no caller sends yet carry nothing beyond the app user id.
class AddChatAndPrepareRequest(val appUserId: String?, val data: AddChatAndPrepareRequestDto)
class AddChatAndPrepareRequestDto

class AddChatMessageWithPhotoRequest(val appUserId: String?, val data: AddChatMessageWithPhotoRequestDto)
/** The photo travels as the Base64 text of the image file. */
class AddChatMessageWithPhotoRequestDto(val chatId: Long, val uuid: String, val body: String, val photo: String)

class AddGeofenceEventRequest(val appUserId: String?, val data: AddGeofenceEventRequestDto)
class AddGeofenceEventRequestDto

/**
 * The DTO below gives each of its fields a default of null. A caller using named arguments can
 * leave out whatever it does not set, and those fields go out as null.
 */
class AddShopProductToOpenOrderRequest(val appUserId: String?, val data: AddShopProductToOpenOrderRequestDto)
// The product, quantity and the participant/start list an order is for
class AddShopProductToOpenOrderRequestDto(val chatId: Long? = null, val participantId: Long? = null, val startListId: Long? = null, val templateId: Long? = null, val quantity: Int? = null)

class AddSurveyAnswersRequest(val appUserId: String?, val data: AddSurveyAnswersRequestDto)
/**
 * The answer list is non-null but may be empty; all answers in one request belong to the single
 * chat given by chatId.
 */
class AddSurveyAnswersRequestDto(val chatId: Long, val surveyAnswers: List<SurveyAnswerDto>)

class AddVerifiedUserByRegistrationIdRequest(val appUserId: String?, val data: AddVerifiedUserByRegistrationIdRequestDto)
class AddVerifiedUserByRegistrationIdRequestDto

class ClearOpenOrderRequest(val appUserId: String?, val data: ClearOpenOrderRequestDto)
// The chat whose open order is cleared
class ClearOpenOrderRequestDto(val chatId: Long? = null)

class DeleteInvitationRequest(val appUserId: String?, val data: DeleteInvitationRequestDto)
class DeleteInvitationRequestDto

class DeleteTestDataRequest(val appUserId: String?, val data: DeleteTestDataRequestDto)
class DeleteTestDataRequestDto

class DeleteUserRequest(val appUserId: String?, val data: DeleteUserRequestDto)
class DeleteUserRequestDto

class GenerateShareLinkRequest(val appUserId: String?, val data: GenerateShareLinkRequestDto)
class GenerateShareLinkRequestDto

class GetActivePhotoFiltersRequest(val appUserId: String?, val data: GetActivePhotoFiltersRequestDto)
class GetActivePhotoFiltersRequestDto

class GetGeofencesRequest(val appUserId: String?, val data: GetGeofencesRequestDto)
class GetGeofencesRequestDto

class GetImageDataRequest(val appUserId: String?, val data: GetImageDataRequestDto)
class GetImageDataRequestDto

class GetOnboardingInformationRequest(val appUserId: String?, val data: GetOnboardingInformationRequestDto)
class GetOnboardingInformationRequestDto

class GetPhotoFiltersRequest(val appUserId: String?, val data: GetPhotoFiltersRequestDto)
class GetPhotoFiltersRequestDto

class GetPreloadedChatMessagesRequest(val appUserId: String?, val data: GetPreloadedChatMessagesRequestDto)
class GetPreloadedChatMessagesRequestDto

class GetPurchasedItemCollectionRequest(val appUserId: String?, val data: GetPurchasedItemCollectionRequestDto)
/**
 * This request and the shop product, survey and timetable lookups below are all keyed by a chat
 * message's uuid string rather than by a numeric id.
 */
class GetPurchasedItemCollectionRequestDto(val chatMessageUuid: String)

class GetRelatedUsersRequest(val appUserId: String?, val data: GetRelatedUsersRequestDto)
class GetRelatedUsersRequestDto

class GetShopProductRequest(val appUserId: String?, val data: GetShopProductRequestDto)
class GetShopProductRequestDto(val chatMessageUuid: String)

class GetSurveyRequest(val appUserId: String?, val data: GetSurveyRequestDto)
class GetSurveyRequestDto(val chatMessageUuid: String)

class GetTimetableRequest(val appUserId: String?, val data: GetTimetableRequestDto)
class GetTimetableRequestDto(val chatMessageUuid: String)

class GetUserRequest(val appUserId: String?, val data: GetUserRequestDto)
/**
 * userId is a Long that names the user being fetched. It is separate from the String appUserId on
 * the wrapper, which belongs to the caller.
 */
class GetUserRequestDto(val userId: Long)

class JoinChatRequest(val appUserId: String?, val data: JoinChatRequestDto)
class JoinChatRequestDto

class MarkChatMessagesAsReadRequest(val appUserId: String?, val data: MarkChatMessagesAsReadRequestDto)
class MarkChatMessagesAsReadRequestDto

class MarkChatMessagesAsReceivedRequest(val appUserId: String?, val data: MarkChatMessagesAsReceivedRequestDto)
/**
 * The three nullable lists match those of AllMarkChatMessageUuids, so this DTO can be built from
 * one of those field by field, nulls included.
 */
class MarkChatMessagesAsReceivedRequestDto(
    val insertedChatMessageUuids: List<com.garnoro.close.model.transfer.ChatMessageUuid>?,
    val updatedChatMessageUuids: List<com.garnoro.close.model.transfer.ChatMessageUuid>?,
    val deletedChatMessageUuids: List<com.garnoro.close.model.transfer.ChatMessageUuid>?,
)

class MarkPreloadedChatMessagesAsReceivedRequest(val appUserId: String?, val data: MarkPreloadedChatMessagesAsReceivedRequestDto)
class MarkPreloadedChatMessagesAsReceivedRequestDto

class PayOrderOfflineRequest(val appUserId: String?, val data: PayOrderOfflineRequestDto)
// The chat whose open order is paid
class PayOrderOfflineRequestDto(val chatId: Long? = null)

class PrepareChatRequest(val appUserId: String?, val data: PrepareChatRequestDto)
class PrepareChatRequestDto

class RemoveUserFromChatRequest(val appUserId: String?, val data: RemoveUserFromChatRequestDto)
class RemoveUserFromChatRequestDto

class RevokeShareLinkRequest(val appUserId: String?, val data: RevokeShareLinkRequestDto)
class RevokeShareLinkRequestDto

class SetAppUserLocationRequest(val appUserId: String?, val data: SetAppUserLocationRequestDto)
class SetAppUserLocationRequestDto

class SetAppUserRequest(val appUserId: String?, val data: SetAppUserRequestDto)
class SetAppUserRequestDto(val appUser: AppUserDto)

class SetUserProfilePhotoRequest(val appUserId: String?, val data: SetUserProfilePhotoRequestDto)
class SetUserProfilePhotoRequestDto(val jpegBase64: String)

class ShareTicketRequest(val appUserId: String?, val data: ShareTicketRequestDto)
/**
 * Both the ticket and its receiver are given as strings; the receiver field is not a numeric user
 * id.
 */
class ShareTicketRequestDto(val purchasedItemUuid: String, val receiver: String)

class StartChatRequest(val appUserId: String?, val data: StartChatRequestDto)
class StartChatRequestDto

class StartPaymentSessionRequest(val appUserId: String?, val data: StartPaymentSessionRequestDto)
class StartPaymentSessionRequestDto

class VerifyUserRequest(val appUserId: String?, val data: VerifyUserRequestDto)
class VerifyUserRequestDto
