/*
 * Each object maps one API DTO tree onto the model objects the app stores, copying fields by
 * position into the model constructors. Nested DTO lists become child rows that carry their
 * parent's key: a product's uuid in each property, a collection's uuid in each item, an item's
 * uuid in each of its properties, a question's id in each option. This lets stored children be
 * matched to their parents. Most objects extend DtoToModelConverter and so also get the list form.
 * SurveyConverter stands alone because it needs the owning message's uuid, and
 * SurveyAnswerConverter because it goes the other way.
 */
package com.garnoro.close.api.converter

import app.model.Invitation
import app.model.PhotoFilter
import app.model.Publisher
import app.model.PurchasedItem
import app.model.PurchasedItemCollection
import app.model.PurchasedItemProperty
import app.model.SelectorOption
import app.model.ShopProduct
import app.model.ShopProductProperty
import app.model.SurveyAnswer
import app.model.SurveyQuestion
import app.model.TimeSlotEntity
import app.model.Timetable
import app.model.User
import app.model.relation.ChatMessageWithAttachments
import app.survey.SurveyStatus
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.converter.base.GenericConverter
import com.garnoro.close.api.dto.InvitationDto
import com.garnoro.close.api.dto.PhotoFilterDto
import com.garnoro.close.api.dto.PublisherDto
import com.garnoro.close.api.dto.PurchasedItemCollectionDto
import com.garnoro.close.api.dto.ShopProductDto
import com.garnoro.close.api.dto.SurveyAnswerDto
import com.garnoro.close.api.dto.SurveyDto
import com.garnoro.close.api.dto.TimetableDto
import com.garnoro.close.api.dto.UserDto
import entities.Survey
import purchase.ChatMessageWrapper
import relation.PurchaseOffer
import relation.ShowRecord
import survey.ChatMessageWithAnswers
import survey.SurveyQuestionWithOptions

/* The Closer API's content DTOs to the rows the chat stores (one converter per kind of content). */

internal object PhotoFilterConverter : DtoToModelConverter<PhotoFilter, PhotoFilterDto>() {
    /**
     * The copy goes field for field, and the optional start and end dates stay null when the DTO
     * has none.
     */
    override fun convertDtoToModel(dto: PhotoFilterDto): PhotoFilter =
        PhotoFilter(dto.photoFilterId, dto.showId, dto.name, dto.chatId, dto.active, dto.startDateTime, dto.endDateTime)
}

/**
 * The result is a PurchaseOffer holder whose product and property list are filled in, not a single
 * row.
 */
internal object ShopProductConverter : DtoToModelConverter<PurchaseOffer, ShopProductDto>() {
    override fun convertDtoToModel(dto: ShopProductDto): PurchaseOffer = PurchaseOffer().also { offer ->
        offer.shopProduct = ShopProduct(
            dto.uuid, dto.typeCode, dto.templateCode, dto.numberOfImages, dto.name, dto.description,
            dto.minimumQuantity, dto.maximumQuantity, dto.startQuantity, dto.buyButtonText, dto.currency,
            dto.price, dto.tax, dto.priceInclTax, dto.paymentOptions
        )
        // Each property row gets the product's dto.uuid as its second argument, which ties it to
        // the product. A product with no properties gives an empty list.
        offer.properties = dto.properties.map {
            ShopProductProperty(it.uuid, dto.uuid, it.groupCode, it.groupSortOrder, it.groupName, it.keyCode, it.keySortOrder, it.keyName, it.value)
        }
    }
}

/**
 * Two levels of nesting, a collection of items each with its own properties, become one
 * ChatMessageWithAttachments.
 */
internal object PurchasedItemCollectionConverter : DtoToModelConverter<ChatMessageWithAttachments, PurchasedItemCollectionDto>() {
    override fun convertDtoToModel(dto: PurchasedItemCollectionDto): ChatMessageWithAttachments =
        ChatMessageWithAttachments().also { full ->
            full.collection = PurchasedItemCollection(dto.uuid)
            // Each item row gets the collection's uuid as its parent key, and the
            // ChatMessageWrapper pairs that item with its own properties.
            full.items = dto.items.map { item ->
                ChatMessageWrapper().also { wrapper ->
                    wrapper.item = PurchasedItem(
                        item.uuid, dto.uuid, item.typeCode, item.templateCode, item.sortOrder, item.scanCode,
                        item.humanReadableCode, item.numberOfImages, item.numberOfTicketImages, item.name,
                        item.description, item.currency, item.price, item.tax, item.priceInclTax, item.infoUrl,
                        item.infoButtonText, item.buyMoreUrl, item.buyMoreButtonText, item.receiver, item.receiverState
                    )
                    // Properties point at their item's uuid, not the collection's. For example,
                    // two items with three properties each give two wrappers of three property
                    // rows.
                    wrapper.properties = item.properties.map {
                        PurchasedItemProperty(it.uuid, item.uuid, it.groupCode, it.groupSortOrder, it.groupName, it.keyCode, it.keySortOrder, it.keyName, it.value)
                    }
                }
            }
        }
}

/**
 * A ShowRecord holds the timetable row together with its time slots.
 */
internal object TimetableConverter : DtoToModelConverter<ShowRecord, TimetableDto>() {
    override fun convertDtoToModel(dto: TimetableDto): ShowRecord = ShowRecord().also { record ->
        record.timetable = Timetable(
            dto.uuid, dto.beginTimeColor, dto.endTimeColor, dto.nameColor, dto.backgroundColor, dto.separatorColor,
            dto.arrowColor, dto.countdownTimeColor, dto.countdownNameColor, dto.displayEndTimes, dto.displayDates,
            dto.hideWidgetAt
        )
        // Every slot carries the timetable's uuid. Slots keep the DTO's order and their sortOrder
        // value, with no sorting here.
        record.timeSlots = dto.timeSlots.map {
            TimeSlotEntity(it.uuid, dto.uuid, it.beginTime, it.endTime, it.name, it.description, it.countdownTo, it.sortOrder)
        }
    }
}

/**
 * This is not a DtoToModelConverter: the survey row also needs the uuid of the message it belongs
 * to, so there is no list form.
 */
internal object SurveyConverter {
    /**
     * The survey of the chat message [chatMessageUuid], as new (the answers the user gives are
     * kept apart, in survey_answer).
     */
    fun convertDtoToModelWithExistingProperties(dto: SurveyDto, chatMessageUuid: String): ChatMessageWithAnswers =
        ChatMessageWithAnswers().also { full ->
            full.survey = Survey(
                chatMessageUuid, dto.id, dto.showId, dto.hasHeaderImage, dto.name, dto.body, dto.sendButtonText,
                dto.cancelButtonText, dto.editButtonText, dto.recoverButtonText, dto.thankYouMessage,
                dto.showSubmitButton, dto.canEdit, SurveyStatus.NEW, null, null
            )
            // The survey is always stored as SurveyStatus.NEW with its last two fields null.
            // Questions take dto.id as their survey key.
            full.questions = dto.questions.map { question ->
                SurveyQuestionWithOptions().also { q ->
                    q.question = SurveyQuestion(
                        question.id, dto.id, question.name, question.description, question.questionType,
                        question.minimumValue, question.maximumValue, question.maximumLength,
                        question.valueInt, question.valueString
                    )
                    // Options keep their DTO order and each takes its question's id as parent.
                    q.options = question.options.map { SelectorOption(it.uuid, question.id, it.value, it.name, it.sortOrder) }
                }
            }
        }
}

/**
 * This is the only model-to-DTO direction among these objects: what the user answered goes back to
 * the API.
 */
internal object SurveyAnswerConverter {
    /**
     * Only the question id and the two values are sent, and each answer keeps its place in the
     * list.
     */
    fun convertModelToDto(answers: List<SurveyAnswer>): List<SurveyAnswerDto> =
        answers.map { SurveyAnswerDto(it.surveyQuestionId, it.valueInt, it.valueString) }
}

internal object InvitationConverter : DtoToModelConverter<Invitation, InvitationDto>() {
    override fun convertDtoToModel(dto: InvitationDto): Invitation =
        Invitation(dto.id, dto.chatId, dto.showId, dto.invitedByUserId, dto.purchasedItemCollectionUuid)
}

internal object PublisherConverter : DtoToModelConverter<Publisher, PublisherDto>() {
    override fun convertDtoToModel(dto: PublisherDto): Publisher = Publisher(dto.id, dto.uuid, dto.name, dto.privacyUrl)
}

internal object UserConverter : DtoToModelConverter<User, UserDto>() {
    override fun convertDtoToModel(dto: UserDto): User =
        User(dto.id, dto.nickname, dto.phoneNumberCountryCode, dto.phoneNumber, dto.userProfileImageUpdatedAt)
}

/**
 * This converter works both ways for the app user, through AppUserTransfer and AppUserDto.
 */
internal object AppUserConverter : GenericConverter<com.garnoro.close.model.transfer.AppUserTransfer, com.garnoro.close.api.dto.AppUserDto>() {
    /**
     * A null publicId is sent as an empty string because AppUserDto needs a non-null id.
     * firebaseToken and canReceivePushNotifications keep their null defaults.
     */
    override fun convertModelToDto(model: com.garnoro.close.model.transfer.AppUserTransfer): com.garnoro.close.api.dto.AppUserDto =
        com.garnoro.close.api.dto.AppUserDto(model.publicId ?: "", model.apiToken, model.nickname)

    /**
     * Only nickname, publicId and apiToken carry over: the first argument is 0L and the five in
     * between are null. apiToken is set on the built object afterwards.
     */
    override fun convertDtoToModel(dto: com.garnoro.close.api.dto.AppUserDto): com.garnoro.close.model.transfer.AppUserTransfer =
        com.garnoro.close.model.transfer.AppUserTransfer(0L, dto.nickname, null, null, null, null, null, dto.publicId)
            .also { it.apiToken = dto.apiToken }
}
