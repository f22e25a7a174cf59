package com.garnoro.close.api.dto

import java.util.Date

/** A chat message as the Closer API sends it. */
class ChatMessageDto(
    val uuid: String,
    val chatId: Long,
    val sticky: Boolean = false,
    val fromUserId: Long = 0,
    val toUserId: Long = 0,
    val messageTime: Date? = null,
    val type: String? = null,
    val body: String? = null,
    val buttonText: String? = null,
    val url: String? = null,
    val openUrlInApp: Boolean = false,
    val width: Int = 0,
    val height: Int = 0,
    val origin: ChatMessageOriginEnumDto = ChatMessageOriginEnumDto.CHAT,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val carousel: String? = null,
    val carouselSortOrder: Long? = null,
    val title: String? = null,
    val description: String? = null,
    val infoSpaceSortOrder: Long? = null,
    val appCondition: String? = null,
    val images: List<PublicImageDto> = emptyList()
) {
    /** Who a message comes from. */
    enum class ChatMessageOriginEnumDto { APP_USER, CHAT, OTHER_USER, SHOW }

    /** The kinds of message the API sends. */
    enum class ChatMessageTypeEnumDto {
        TEXT, IMAGE, VIDEO, WEB_PAGE, WEB_WIDGET, PURCHASED_ITEM_COLLECTION, SHOP_PRODUCT, HEADING_1, SURVEY,
        COUNTDOWN_CLOCK, SCREEN_TAKEOVER, LINK, SOCIAL_MEDIA_BUTTONS, MOVEMENT_DEMONSTRATOR, LINKEDIN, ACTION_TRIGGER
    }
}

/** An image of a message or show, as the Closer API sends it. */
class PublicImageDto(
    val url: String? = null,
    val width: Long = 0,
    val height: Long = 0,
    val format: String? = null
)
