package app.model

import java.util.Date

/** A show (the organiser's event channel) as stored in the show table. */
class Show(
    @JvmField val id: Long,
    @JvmField val publisherId: Long,
    @JvmField val name: String?,
    @JvmField val eventType: String?,
    @JvmField val chatNickname: String?,
    @JvmField val startDateTime: Date?,
    @JvmField val endDateTime: Date?,
    @JvmField val displayStartDateTime: Boolean,
    @JvmField val venue: String?,
    @JvmField val optInText: String?,
    @JvmField val optOutText: String?,
    @JvmField val useServerSms: Boolean,
    @JvmField val smsInvitationMessage: String?,
    @JvmField val chatMessageBackgroundColor: String?,
    @JvmField val chatMessageTextColor: String?,
    @JvmField val inviteFriendsEnabled: Boolean,
    @JvmField val publicId: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Show) return false
        return id == other.id && publisherId == other.publisherId && name == other.name &&
            eventType == other.eventType && chatNickname == other.chatNickname &&
            startDateTime == other.startDateTime && endDateTime == other.endDateTime &&
            displayStartDateTime == other.displayStartDateTime && venue == other.venue &&
            optInText == other.optInText && optOutText == other.optOutText && useServerSms == other.useServerSms &&
            smsInvitationMessage == other.smsInvitationMessage &&
            chatMessageBackgroundColor == other.chatMessageBackgroundColor &&
            chatMessageTextColor == other.chatMessageTextColor &&
            inviteFriendsEnabled == other.inviteFriendsEnabled && publicId == other.publicId
    }

    /** The show's venue, start and time zone as the analytics parameters read them (no zone is stored: the device's). */
    val venueName: String get() = venue.orEmpty()
    /** The name the chat shows for the show: its chat nickname (empty when none is set). */
    val displayName: String get() = chatNickname.orEmpty()
    val date: java.util.Date get() = startDateTime ?: java.util.Date(0)
    val timeZone: java.util.TimeZone get() = java.util.TimeZone.getDefault()

    override fun hashCode(): Int = listOf(id, publisherId, name, eventType, startDateTime, publicId).hashCode()

    override fun toString(): String = "Show(id=$id, publisherId=$publisherId, name=$name, eventType=$eventType)"

    // The show's start, which a countdown clock without time slots counts down to
    val startTime: Date? get() = startDateTime
}
