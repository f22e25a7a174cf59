package app.model

/** The user's answer to a survey question (table survey_answer); id 0 is stored as a new row. */
data class SurveyAnswer(
    @JvmField val id: Long,
    @JvmField val surveyQuestionId: Long,
    @JvmField val chatId: Long,
    @JvmField var valueInt: Int?,
    @JvmField var valueString: String?,
) {
    /** A new, empty answer to [surveyQuestionId] in [chatId]. */
    constructor(surveyQuestionId: Long, chatId: Long) : this(0L, surveyQuestionId, chatId, null, null)

    /** The answer as text: the string value, else the number. */
    var value: String?
        get() = valueString ?: valueInt?.toString()
        set(v) { valueString = v }

    /** The names the chat screen and view model read. Answers are stored per chat: userId is the chat the answer was given in (callers pass the chat id). */
    val questionId: Long get() = surveyQuestionId
    val userId: Long get() = chatId
    var intValue: Int?
        get() = valueInt
        set(v) { valueInt = v }
    var stringValue: String?
        get() = valueString
        set(v) { valueString = v }
    var sliderValue: Int?
        get() = valueInt
        set(v) { valueInt = v }
}
