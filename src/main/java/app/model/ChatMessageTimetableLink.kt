package app.model

/** Links a chat message to the timetable it shows (table chat_message_x_timetable). */
data class ChatMessageTimetableLink(@JvmField val chatMessageUuid: String?, @JvmField val timetableUuid: String?) {
    /** The linked message's uuid, as the chat view model keys its content. */
    val id: String get() = chatMessageUuid.orEmpty()
}
