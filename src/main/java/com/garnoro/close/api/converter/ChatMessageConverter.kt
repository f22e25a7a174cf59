/*
 * Converts ChatMessageDto into the app's ChatMessage, one way only. Most fields are copied by
 * position into the constructor. The origin enum is translated, and the sort order, app condition
 * and images are set afterwards on the built object. A second mapper translates the DTO
 * message-type enum into MessageType for callers that need it.
 */
package com.garnoro.close.api.converter

import app.types.MessageOrigin
import app.types.MessageType
import app.model.ChatMessage
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.ChatMessageDto

internal object ChatMessageConverter : DtoToModelConverter<ChatMessage, ChatMessageDto>() {

    override fun convertDtoToModel(dto: ChatMessageDto): ChatMessage {
        // The sticky flag is read once so that it can go into the constructor and also decide
        // whether a sort order is set.
        val sticky = dto.sticky
        return ChatMessage(
            dto.uuid,
            dto.chatId,
            sticky,
            dto.fromUserId,
            dto.toUserId,
            dto.messageTime,
            dto.type,
            dto.body,
            dto.buttonText,
            dto.url,
            dto.openUrlInApp,
            dto.width,
            dto.height,
            convertChatMessageOriginEnumDtoToModel(dto.origin),
            dto.backgroundColor,
            dto.textColor,
            dto.carousel,
            dto.carouselSortOrder,
            dto.title,
            dto.description
        ).apply {
            // Only sticky messages get an info-space sort order, and a sticky message without one
            // is placed at 0.
            if (sticky) {
                infoSpaceSortOrder = dto.infoSpaceSortOrder ?: 0L
            }
            appCondition = dto.appCondition
            // Images are converted together with the message uuid.
            images = PublicImageConverter.convertDtoToModel(dto.images, dto.uuid)
        }
    }

    /**
     * The when has no else branch, so adding a DTO origin value stops compilation until it is
     * mapped here.
     */
    private fun convertChatMessageOriginEnumDtoToModel(enumDto: ChatMessageDto.ChatMessageOriginEnumDto): MessageOrigin = when (enumDto) {
        ChatMessageDto.ChatMessageOriginEnumDto.APP_USER -> MessageOrigin.APP_USER
        ChatMessageDto.ChatMessageOriginEnumDto.CHAT -> MessageOrigin.CHAT
        ChatMessageDto.ChatMessageOriginEnumDto.OTHER_USER -> MessageOrigin.OTHER_USER
        ChatMessageDto.ChatMessageOriginEnumDto.SHOW -> MessageOrigin.SHOW
    }

    /**
     * This mapping is also exhaustive. For example, SURVEY maps to SURVEY, and a new DTO type
     * fails to compile until a case is added.
     */
    fun convertChatMessageTypeEnumDtoToModel(enumDto: ChatMessageDto.ChatMessageTypeEnumDto): MessageType = when (enumDto) {
        ChatMessageDto.ChatMessageTypeEnumDto.TEXT -> MessageType.TEXT
        ChatMessageDto.ChatMessageTypeEnumDto.IMAGE -> MessageType.IMAGE
        ChatMessageDto.ChatMessageTypeEnumDto.VIDEO -> MessageType.VIDEO
        ChatMessageDto.ChatMessageTypeEnumDto.WEB_PAGE -> MessageType.WEB_PAGE
        ChatMessageDto.ChatMessageTypeEnumDto.WEB_WIDGET -> MessageType.WEB_WIDGET
        ChatMessageDto.ChatMessageTypeEnumDto.PURCHASED_ITEM_COLLECTION -> MessageType.PURCHASED_ITEM_COLLECTION
        ChatMessageDto.ChatMessageTypeEnumDto.SHOP_PRODUCT -> MessageType.SHOP_PRODUCT
        ChatMessageDto.ChatMessageTypeEnumDto.HEADING_1 -> MessageType.HEADING_1
        ChatMessageDto.ChatMessageTypeEnumDto.SURVEY -> MessageType.SURVEY
        ChatMessageDto.ChatMessageTypeEnumDto.COUNTDOWN_CLOCK -> MessageType.COUNTDOWN_CLOCK
        ChatMessageDto.ChatMessageTypeEnumDto.SCREEN_TAKEOVER -> MessageType.SCREEN_TAKEOVER
        ChatMessageDto.ChatMessageTypeEnumDto.LINK -> MessageType.LINK
        ChatMessageDto.ChatMessageTypeEnumDto.SOCIAL_MEDIA_BUTTONS -> MessageType.SOCIAL_MEDIA_BUTTONS
        ChatMessageDto.ChatMessageTypeEnumDto.MOVEMENT_DEMONSTRATOR -> MessageType.MOVEMENT_DEMONSTRATOR
        ChatMessageDto.ChatMessageTypeEnumDto.LINKEDIN -> MessageType.LINKEDIN
        ChatMessageDto.ChatMessageTypeEnumDto.ACTION_TRIGGER -> MessageType.ACTION_TRIGGER
    }
}
