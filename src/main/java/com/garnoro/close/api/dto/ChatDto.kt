package com.garnoro.close.api.dto

/** A chat (the channel of one show) as the Closer API sends it. */
class ChatDto(
    val id: Long,
    val showId: Long,
    val adminUserId: Long = 0,
    val unreadMessages: Long = 0,
    val userIds: List<Long> = emptyList(),
    val invitedUserIds: List<Long> = emptyList(),
    val invitedPhoneNumbers: List<PhoneContactDto> = emptyList(),
    val publicId: String
)

/** A phone number invited to a chat. */
class PhoneContactDto(val phoneNumber: String)
