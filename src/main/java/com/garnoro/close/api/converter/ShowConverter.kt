/*
 * ShowConverter copies a ShowDto into the Show model argument by argument, in declaration order,
 * with no change of type or value.
 */
package com.garnoro.close.api.converter

import app.model.Show
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.ShowDto

/**
 * The inherited list overload converts lists of shows element by element.
 */
internal object ShowConverter : DtoToModelConverter<Show, ShowDto>() {
    override fun convertDtoToModel(dto: ShowDto): Show = Show(
        dto.id,
        dto.publisherId,
        dto.name,
        dto.eventType,
        dto.chatNickname,
        dto.startDateTime,
        dto.endDateTime,
        dto.displayStartDateTime,
        dto.venue,
        dto.optInText,
        dto.optOutText,
        dto.useServerSms,
        dto.smsInvitationMessage,
        dto.chatMessageBackgroundColor,
        dto.chatMessageTextColor,
        dto.inviteFriendsEnabled,
        dto.publicId
    )
}
