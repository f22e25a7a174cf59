package com.garnoro.close.api.dto

import java.util.Date

/** A show (the organiser's event space behind a chat) as the Closer API sends it. */
class ShowDto(
    val id: Long,
    val publisherId: Long = 0,
    val name: String? = null,
    val eventType: String? = null,
    val chatNickname: String? = null,
    val startDateTime: Date? = null,
    val endDateTime: Date? = null,
    val displayStartDateTime: Boolean = false,
    val venue: String? = null,
    val optInText: String? = null,
    val optOutText: String? = null,
    val useServerSms: Boolean = false,
    val smsInvitationMessage: String? = null,
    val chatMessageBackgroundColor: String? = null,
    val chatMessageTextColor: String? = null,
    val inviteFriendsEnabled: Boolean = false,
    val publicId: String? = null
)
