package entities

import app.survey.SurveyStatus
import java.util.Date

/** A survey sent in a chat message (table survey); status tracks the user's answers. */
data class Survey(
    val chatMessageUuid: String?,
    val id: Long,
    val showId: Long,
    val hasHeaderImage: Boolean,
    val name: String?,
    val body: String?,
    val sendButtonText: String?,
    val cancelButtonText: String?,
    val editButtonText: String?,
    val recoverButtonText: String?,
    val thankYouMessage: String?,
    val showSubmitButton: Boolean,
    val canEdit: Boolean,
    var status: SurveyStatus?,
    var saveDate: Date?,
    var sendDate: Date?,
) {
    /** The names the chat screen and view model read: the survey message's uuid, the survey id, the time it was sent. */
    val uuid: String? get() = chatMessageUuid
    val surveyId: Long get() = id
    val sentAt: Date? get() = sendDate
    /** Whether the survey comes with a header image, under the name the chat view model reads. */
    val hasImage: Boolean get() = hasHeaderImage
}
