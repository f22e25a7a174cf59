package com.garnoro.close.api.request

/*
 * The Closer API's requests: each wraps the app user's token (null before registration) and the
 * endpoint's data, as CloserApiClient builds them.
 */

class AddUnverifiedUserRequest(val appUserId: String?, val data: AddUnverifiedUserRequestDto)
class AddUnverifiedUserRequestDto(val uniqueId: String?, val nickname: String?, val deviceDescription: String?)

class GetAccessCodeInfoRequest(val appUserId: String?, val data: GetAccessCodeInfoRequestDto)
class GetAccessCodeInfoRequestDto(val accessCode: String)

class AddChatAndJoinRequest(val appUserId: String?, val data: AddChatAndJoinRequestDto)
class AddChatAndJoinRequestDto(val showId: Long)

class GetHomeSpaceRequest(val appUserId: String?, val data: GetHomeSpaceRequestDto)
class GetHomeSpaceRequestDto

class LeaveChatRequest(val appUserId: String?, val data: LeaveChatRequestDto)
class LeaveChatRequestDto(val chatId: Long)

class SetDeviceParametersRequest(val appUserId: String?, val data: SetDeviceParametersRequestDto)
class SetDeviceParametersRequestDto(
    val deviceType: DeviceTypeEnum,
    val firebaseToken: String?,
    val canReceivePushNotifications: Boolean
) {
    enum class DeviceTypeEnum { ANDROID }
}

class SetShowFlowStorageValuesRequest(val appUserId: String?, val data: SetShowFlowStorageValuesRequestDto)
class SetShowFlowStorageValuesRequestDto(val chatId: Long, val values: Map<String, String>)

class GetChatMessagesRequest(val appUserId: String?, val data: GetChatMessagesRequestDto)
class GetChatMessagesRequestDto(val chatId: Long)

class AddChatMessageRequest(val appUserId: String?, val data: AddChatMessageRequestDto)
class AddChatMessageRequestDto(val chatId: Long, val uuid: String, val body: String)
