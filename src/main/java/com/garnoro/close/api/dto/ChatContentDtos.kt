/*
 * These are constructor-only classes whose nullable fields and defaulted lists mark what an answer
 * may leave out. Parent DTOs hold their children as lists: product and properties; collection,
 * items and properties; survey, questions and options; timetable and slots. The Get...ResponseDto
 * wrappers implement BaseApiResponseDto so they can be the data of a BaseApiResponse envelope.
 * Each wrapper holds its payload as null or an empty list by default.
 */
package com.garnoro.close.api.dto

import com.garnoro.close.api.base.BaseApiResponseDto
import java.util.Date

/*
 * What the Closer API sends for a chat message's attached content (photo filters, shop products,
 * purchased items, surveys, timetables) and for users, invitations and publishers. Each mirrors the
 * row the app stores for it; the converters map one to the other.
 */

class PhotoFilterDto(
    val photoFilterId: Long,
    val showId: Long,
    val name: String?,
    val chatId: Long,
    val active: Boolean,
    val startDateTime: Date? = null,
    val endDateTime: Date? = null,
)

/**
 * Unlike PurchasedItemPropertyDto, every text field here is nullable, the uuid included.
 */
class ShopProductPropertyDto(
    val uuid: String?,
    val groupCode: Int,
    val groupSortOrder: Int,
    val groupName: String?,
    val keyCode: Int,
    val keySortOrder: Int,
    val keyName: String?,
    val value: String?,
)

/**
 * price, tax and priceInclTax are nullable and ShopProductConverter copies them as they are.
 * paymentOptions defaults to null while properties default to an empty list.
 */
class ShopProductDto(
    val uuid: String?,
    val typeCode: Long,
    val templateCode: Long,
    val numberOfImages: Int,
    val name: String?,
    val description: String?,
    val minimumQuantity: Int,
    val maximumQuantity: Int,
    val startQuantity: Int,
    val buyButtonText: String?,
    val currency: String?,
    val price: Int?,
    val tax: Int?,
    val priceInclTax: Int?,
    val paymentOptions: List<String>? = null,
    val properties: List<ShopProductPropertyDto> = emptyList(),
)

/**
 * Every field is required and non-null. The converter copies them into PurchasedItemProperty and
 * adds the owning item's uuid.
 */
class PurchasedItemPropertyDto(
    val uuid: String,
    val groupCode: Int,
    val groupSortOrder: Int,
    val groupName: String,
    val keyCode: Int,
    val keySortOrder: Int,
    val keyName: String,
    val value: String,
)

/**
 * Only uuid, typeCode, templateCode and sortOrder have no default. The image counts default to 0,
 * and receiverState defaults to an empty string rather than null.
 */
class PurchasedItemDto(
    val uuid: String,
    val typeCode: Long,
    val templateCode: Long,
    val sortOrder: Long,
    val scanCode: String? = null,
    val humanReadableCode: String? = null,
    val numberOfImages: Int = 0,
    val numberOfTicketImages: Int = 0,
    val name: String? = null,
    val description: String? = null,
    val currency: String? = null,
    val price: Int? = null,
    val tax: Int? = null,
    val priceInclTax: Int? = null,
    val infoUrl: String? = null,
    val infoButtonText: String? = null,
    val buyMoreUrl: String? = null,
    val buyMoreButtonText: String? = null,
    val receiver: String? = null,
    val receiverState: String = "",
    val properties: List<PurchasedItemPropertyDto> = emptyList(),
)

/**
 * By default a collection has no items, which converts to an empty item list.
 */
class PurchasedItemCollectionDto(val uuid: String, val items: List<PurchasedItemDto> = emptyList())

/**
 * sortOrder is required, and uuid, value and name may be null.
 */
class SurveyQuestionOptionDto(val uuid: String?, val value: String?, val name: String?, val sortOrder: Int)

/**
 * valueInt and valueString default to null and are copied to SurveyQuestion as given. The three
 * limits are required Ints.
 */
class SurveyQuestionDto(
    val id: Long,
    val name: String?,
    val description: String?,
    val questionType: String?,
    val minimumValue: Int,
    val maximumValue: Int,
    val maximumLength: Int,
    val valueInt: Int? = null,
    val valueString: String? = null,
    val options: List<SurveyQuestionOptionDto> = emptyList(),
)

/**
 * The DTO carries no status and no message uuid; SurveyConverter supplies SurveyStatus.NEW and the
 * uuid.
 */
class SurveyDto(
    val id: Long,
    val showId: Long,
    val hasHeaderImage: Boolean,
    val name: String?,
    val body: String?,
    val sendButtonText: String?,
    val cancelButtonText: String?,
    val editButtonText: String?,
    val recoverButtonText: String?,
    val thankYouMessage: String?,
    val showSubmitButton: Boolean,
    val canEdit: Boolean,
    val questions: List<SurveyQuestionDto> = emptyList(),
)

/**
 * This DTO is sent, not received: SurveyAnswerConverter builds it from stored answers.
 */
class SurveyAnswerDto(val surveyQuestionId: Long, val valueInt: Int?, val valueString: String?)

/**
 * beginTime and endTime may be null, and countdownTo is a required flag on each slot.
 */
class TimeSlotDto(
    val uuid: String?,
    val beginTime: Date?,
    val endTime: Date?,
    val name: String?,
    val description: String?,
    val countdownTo: Boolean,
    val sortOrder: Int,
)

/**
 * The colors are kept as unparsed strings, and hideWidgetAt defaults to null.
 */
class TimetableDto(
    val uuid: String?,
    val beginTimeColor: String?,
    val endTimeColor: String?,
    val nameColor: String?,
    val backgroundColor: String?,
    val separatorColor: String?,
    val arrowColor: String?,
    val countdownTimeColor: String?,
    val countdownNameColor: String?,
    val displayEndTimes: Boolean,
    val displayDates: Boolean,
    val hideWidgetAt: Date? = null,
    val timeSlots: List<TimeSlotDto> = emptyList(),
)

/**
 * Only id and nickname have no default; the phone fields and the profile image time default to
 * null.
 */
class UserDto(
    val id: Long,
    val nickname: String?,
    val phoneNumberCountryCode: String? = null,
    val phoneNumber: String? = null,
    val userProfileImageUpdatedAt: Date? = null,
)

/**
 * purchasedItemCollectionUuid is optional and defaults to null.
 */
class InvitationDto(
    val id: Long,
    val chatId: Long,
    val showId: Long,
    val invitedByUserId: Long,
    val purchasedItemCollectionUuid: String? = null,
)

/**
 * Every field except id is nullable.
 */
class PublisherDto(val id: Long, val uuid: String?, val name: String?, val privacyUrl: String?)

/** The photo filters a show offers. */
class GetPhotoFiltersResponseDto(val photoFilterDtos: List<PhotoFilterDto>? = null) : BaseApiResponseDto

/** The purchased-item collection of a chat message. */
class GetPurchasedItemCollectionResponseDto(val purchasedItemCollectionDto: PurchasedItemCollectionDto? = null) : BaseApiResponseDto

/** The shop product of a chat message. */
class GetShopProductResponseDto(val shopProductDto: ShopProductDto? = null) : BaseApiResponseDto

/** The survey of a chat message. */
class GetSurveyResponseDto(val surveyDto: SurveyDto? = null) : BaseApiResponseDto

/** The timetable of a chat message. */
class GetTimetableResponseDto(val timetableDto: TimetableDto? = null) : BaseApiResponseDto

/** The users related to the app user (chat members and invitees). */
class GetRelatedUsersResponseDto(val userDtos: List<UserDto> = emptyList()) : BaseApiResponseDto

/** One user. */
class GetUserResponseDto(val userDto: UserDto? = null) : BaseApiResponseDto

/** The app user as the server stored it. */
class AppUserResponseDto(val appUserDto: AppUserDto? = null) : BaseApiResponseDto
