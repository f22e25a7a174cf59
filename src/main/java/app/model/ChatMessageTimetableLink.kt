package app.model

/** Links a chat message to the timetable it shows (table chat_message_x_timetable). */
data class ChatMessageTimetableLink(val chatMessageUuid: String?, val timetableUuid: String?)
