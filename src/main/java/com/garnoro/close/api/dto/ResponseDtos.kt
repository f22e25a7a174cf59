package com.garnoro.close.api.dto

import com.garnoro.close.api.base.BaseApiResponseDto

/** The registered app user: its public id and the token its requests carry. */
class AppUserDto(
    val publicId: String,
    val apiToken: String? = null,
    val nickname: String? = null,
    val firebaseToken: String? = null,
    val canReceivePushNotifications: Boolean? = null
) : BaseApiResponseDto

/** What an access (close) code opens: its show, and the chat when the user has joined it already. */
class GetAccessCodeInfoResponseDto(
    val show: ShowDto,
    val chat: ChatDto? = null
) : BaseApiResponseDto

/** The chat that was added and joined. */
class ChatResponseDto(val chat: ChatDto) : BaseApiResponseDto

/** The app user's home space: its chats and their shows. */
class GetHomeSpaceResponseDto(
    val chatDtos: List<ChatDto> = emptyList(),
    val showDtos: List<ShowDto> = emptyList(),
    val unreadDiscoveryItems: Long? = null,
    val invitationDtos: List<InvitationDto> = emptyList(),
    val publisherDtos: List<PublisherDto> = emptyList(),
    val eventTypeTranslationDtos: List<EventTypeTranslationDto> = emptyList()
) : BaseApiResponseDto

/** The messages of a chat. */
class ChatMessagesResponseDto(val chatMessages: List<ChatMessageDto> = emptyList()) : BaseApiResponseDto

/** The message that was added. */
class ChatMessageResponseDto(val chatMessage: ChatMessageDto) : BaseApiResponseDto

/** An answer that carries nothing but its result code. */
class EmptyResponseDto : BaseApiResponseDto
