/*
 * Maps chats both ways between the API's ChatDto and the app's Chat. Every field is copied in the
 * same order except the invited phone numbers, which are bare strings in the model and
 * PhoneContactDto objects in the DTO.
 */
package com.garnoro.close.api.converter

import app.model.Chat
import com.garnoro.close.api.converter.base.GenericConverter
import com.garnoro.close.api.dto.ChatDto
import com.garnoro.close.api.dto.PhoneContactDto

internal object ChatConverter : GenericConverter<Chat, ChatDto>() {
    override fun convertDtoToModel(dto: ChatDto): Chat = Chat(
        dto.id,
        dto.showId,
        dto.adminUserId,
        dto.unreadMessages,
        dto.userIds,
        dto.invitedUserIds,
        dto.invitedPhoneNumbers.map { it.phoneNumber },
        dto.publicId
    )

    override fun convertModelToDto(model: Chat): ChatDto = ChatDto(
        model.id,
        model.showId,
        model.adminUserId,
        model.unreadMessages,
        model.userIds,
        model.invitedUserIds,
        model.invitedPhoneNumbers.map { PhoneContactDto(it) },
        model.publicId
    )
}
