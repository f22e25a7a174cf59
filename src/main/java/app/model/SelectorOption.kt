package app.model

/**
 * One answer option of a survey question (table survey_question_option). The companion names the
 * question types (SurveyQuestion.questionType) that pick among options or take a value.
 */
data class SelectorOption(
    @JvmField val uuid: String?,
    @JvmField val surveyQuestionId: Long,
    @JvmField val value: String?,
    @JvmField val name: String?,
    @JvmField val sortOrder: Int,
) {
    /** The option's question, under the name the chat view model reads. */
    val questionId: Long get() = surveyQuestionId

    /** The option as a selector lists it: its name, else its value. */
    val label: String get() = name ?: value ?: ""

    companion object {
        const val BUTTONS = "BUTTONS"
        const val DETAIL_VIEW_SELECTOR = "DETAIL_VIEW_SELECTOR"
        const val SLIDER = "SLIDER"
        const val TEXT = "TEXT"
    }
}
