package app.model

/**
 * One question of a survey (table survey_question). questionType names how it is answered (one of
 * the SelectorOption kinds); the value fields hold the default answer.
 */
data class SurveyQuestion(
    @JvmField val id: Long,
    @JvmField val surveyId: Long,
    @JvmField val name: String?,
    @JvmField val description: String?,
    @JvmField val questionType: String?,
    @JvmField val minimumValue: Int,
    @JvmField val maximumValue: Int,
    @JvmField val maximumLength: Int,
    @JvmField val valueInt: Int?,
    @JvmField val valueString: String?,
) {
    val selectorType: String? get() = questionType
    val min: Int get() = minimumValue
    val max: Int get() = maximumValue
    /** The names the chat screen, view model and tracker read: the stored type name, its kind, the stored default value. */
    val rawType: String? get() = questionType
    val type: k.SurveyQuestionType get() = k.SurveyQuestionType.from(questionType)
    val defaultValue: Int? get() = valueInt
}
